/*
 * Supplies the PostCommentViewModel scoped to the given activity, so each call for the same
 * activity returns the same instance and its state.
 */
package com.tellalia.jijieandroid.post.view

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.tellalia.jijieandroid.post.viewmodel.PostCommentViewModel

/**
 * 提供ViewModel
 */
class CommentViewModelProvider(private val activity: FragmentActivity) :
    () -> PostCommentViewModel {
    override fun invoke(): PostCommentViewModel {
        return ViewModelProvider(activity).get(PostCommentViewModel::class.java)
    }

}
