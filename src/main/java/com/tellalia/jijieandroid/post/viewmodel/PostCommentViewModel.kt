/*
 * Sends comment requests for a post (list, create, delete, like) through a Retrofit service and
 * reports each result to an optional callback. Every method follows the same path: turn the
 * request object into a fastjson object, call the matching API method inside launch, then invoke
 * the callback with a success flag, a message and the response. A response with code 0 counts as
 * success. If the call fails, the onError branch passes false, a fixed message and a null
 * response.
 */
package com.tellalia.jijieandroid.post.viewmodel

import android.app.Application
import com.alibaba.fastjson.JSON
import com.tellalia.core.base.BaseViewModel
import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.launch
import com.tellalia.jijieandroid.home.model.CommentListRes
import com.tellalia.jijieandroid.home.model.LikeCommentRes
import com.tellalia.jijieandroid.post.model.CommentActionRes
import com.tellalia.jijieandroid.post.model.CreateCommentReq
import com.tellalia.jijieandroid.post.model.DeleteCommentReq
import com.tellalia.jijieandroid.post.model.LikeCommentReq
import com.tellalia.jijieandroid.post.model.PostCommentListReq
import com.tellalia.jijieandroid.post.request.PostCommentApi

class PostCommentViewModel(application: Application) : BaseViewModel() {

    /**
     * Built on the first call to any of the four methods and then reused by all of them.
     */
    private val postCommentApi: PostCommentApi by lazy {
        RetrofitManager.createService(PostCommentApi::class.java)
    }

    fun getCommentList(
        req: PostCommentListReq,
        block: ((Boolean, String, CommentListRes?) -> Unit)? = null
    ) {
        // Writing the request to a JSON string and parsing it back gives the JSON object the API
        // method takes. A null server message becomes an empty string here.
        launch(
            block = {
                val json = JSON.parseObject(JSON.toJSONString(req))
                val res = postCommentApi.getCommentList(json)
                block?.invoke(res.code == 0, res.message ?: "", res)
            },
            onError = { block?.invoke(false, "", null) }
        )
    }

    fun createComment(
        req: CreateCommentReq,
        block: ((Boolean, String, CommentActionRes?) -> Unit)? = null
    ) {
        launch(
            block = {
                val json = JSON.parseObject(JSON.toJSONString(req))
                val res = postCommentApi.createComment(json)
                val successMsg = res.message ?: if (res.code == 0) "发表成功" else "发表失败"
                block?.invoke(res.code == 0, successMsg, res)
            },
            onError = { block?.invoke(false, "操作失败", null) }
        )
    }

    fun deleteComment(
        req: DeleteCommentReq,
        block: ((Boolean, String, CommentActionRes?) -> Unit)? = null
    ) {
        launch(
            block = {
                val json = JSON.parseObject(JSON.toJSONString(req))
                val res = postCommentApi.deleteComment(json)
                val msg = res.message ?: if (res.code == 0) "删除成功" else "删除失败"
                block?.invoke(res.code == 0, msg, res)
            },
            onError = { block?.invoke(false, "删除失败", null) }
        )
    }

    fun likeComment(
        req: LikeCommentReq,
        block: ((Boolean, String, LikeCommentRes?) -> Unit)? = null
    ) {
        // Callers must handle a null third argument, which the onError branch passes when the call
        // fails.
        launch(
            block = {
                val json = JSON.parseObject(JSON.toJSONString(req))
                val res = postCommentApi.likeComment(json)
                val msg = res.message ?: if (res.code == 0) "操作成功" else "操作失败"
                block?.invoke(res.code == 0, msg, res)
            },
            onError = { block?.invoke(false, "操作失败", null) }
        )
    }
}
