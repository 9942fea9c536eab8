/*
 * Fields shared by response models; RetrofitManager throws for any code other than 0.
 */
package com.tellalia.core.base

/**
 * code 0 means success. It starts at -1, so a bean the server did not fill never reads as success.
 */
open class BaseResponseBean {

    var code: Int = -1

    var message: String? = null
}
