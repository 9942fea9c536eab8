/*
 * Retrofit suspend endpoints for liking, creating, deleting and listing comments, each sending a
 * fastjson JSONObject as the POST body.
 */
package com.tellalia.jijieandroid.post.request

import com.alibaba.fastjson.JSONObject
import com.tellalia.jijieandroid.home.model.CommentListRes
import com.tellalia.jijieandroid.home.model.LikeCommentRes
import com.tellalia.jijieandroid.post.model.CommentActionRes

import retrofit2.http.Body
import retrofit2.http.POST

interface PostCommentApi {
    @POST("user/comment/like")
    suspend fun likeComment(@Body param: JSONObject): LikeCommentRes

    /**
     * Create and delete both answer with CommentActionRes, so the type alone doesn't show which
     * action produced a result.
     */
    @POST("user/comment/create")
    suspend fun createComment(@Body param: JSONObject): CommentActionRes

    @POST("user/comment/delete")
    suspend fun deleteComment(@Body param: JSONObject): CommentActionRes

    @POST("user/comment/list")
    suspend fun getCommentList(@Body param: JSONObject): CommentListRes

}
