/*
 * Upload response that adds a nullable image URL to the base response fields.
 */
package com.tellalia.core.model

import com.tellalia.core.base.BaseResponseBean

class ImgUpLoadRes : BaseResponseBean() {

    val imgUrl: String? = null
}
