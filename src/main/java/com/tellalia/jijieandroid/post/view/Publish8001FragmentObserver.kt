/*
 * Adapts a plain function to a LiveData Observer and passes each value through unchanged.
 */
package com.tellalia.jijieandroid.post.view

import androidx.lifecycle.Observer

internal class Publish8001FragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
