/*
 * Response bean adding a nullable list of ConvInfo conversation summaries.
 */
package com.tellalia.jijieandroid.message.model

import com.tellalia.core.base.BaseResponseBean

open class ConversationsRes: BaseResponseBean() {
    var list: List<ConvInfo>? = null
}
