package com.tellalia.core.refrofit

/**
 * A server answer whose code is not 0. model is the parsed answer itself.
 */
class LLException(
    val code: Int,
    override val message: String?,
    val model: Any? = null
) : Exception(message)
