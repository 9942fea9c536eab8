/*
 * Contract for publishing and for receiving an optional city location.
 */
package com.tellalia.jijieandroid.post.view

import com.tellalia.core.utils.EasyLocationCoroutine

/**
 * 发布动作
 */
interface Publish {
    fun publish()
    fun updateLocation(loc: EasyLocationCoroutine.CityLocation?)
}
