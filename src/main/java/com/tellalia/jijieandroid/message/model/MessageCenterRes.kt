/*
 * Message center response with banner items and MessageInfo entries. Both lists are nullable and
 * have private setters, so callers outside the class can only read them.
 */
package com.tellalia.jijieandroid.message.model

import com.tellalia.core.base.BaseResponseBean
import com.tellalia.jijieandroid.home.model.BannerItem

open class MessageCenterRes: BaseResponseBean(){
    var banner: MutableList<BannerItem>? = null
        private set

    var messageList: MutableList<MessageInfo>? = null
        private set
}
