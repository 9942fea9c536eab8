/*
 * A no-op callback for places that take a () -> Unit but need no action.
 */
package com.tellalia.jijieandroid.post.view

/**
 * 空
 */
object EmptyCallback : () -> Unit {
    override fun invoke() {
    }

}
