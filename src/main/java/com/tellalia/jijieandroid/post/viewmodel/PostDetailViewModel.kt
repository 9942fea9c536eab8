/*
 * Fetches goods and article details through a Retrofit PostApi inside launch and posts each result
 * to its own MutableLiveData for observers. The second lambda given to launch posts a result built
 * from nulls instead of a response, so observers must handle null fields.
 */
package com.tellalia.jijieandroid.post.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tellalia.core.base.BaseViewModel
import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.launch
import com.tellalia.jijieandroid.post.model.ArticleDetailRes
import com.tellalia.jijieandroid.post.model.GoodsDetailReq
import com.tellalia.jijieandroid.post.model.GoodsDetailRes
import com.tellalia.jijieandroid.post.request.PostApi

class PostDetailViewModel(application: Application) : BaseViewModel() {
    /**
     * Created on first use, so a request made before either fetch runs builds the service.
     */
    private val postApi by lazy { RetrofitManager.createService(PostApi::class.java) }

    val goodsDetailResult: MutableLiveData<GoodsDetailRes> = MutableLiveData()
    val articleDetailResult: MutableLiveData<ArticleDetailRes> = MutableLiveData()

    // 获取宝贝详情
    fun getGoodsDetail(req: GoodsDetailReq) {
        launch({
            // Round-trips the request through a JSON string to turn its fields into the JSONObject
            // body the API call takes.
            val obj = JSON.parseObject(JSON.toJSONString(req))
            goodsDetailResult.postValue(postApi.getGoodsDetail(obj))

        }, {
            goodsDetailResult.postValue(GoodsDetailRes(null, null))
        })
    }

    fun getArticleDetail(articleId: Long) {
        launch({
            val obj = JSONObject().apply {
                put("articleId", articleId)
            }
            articleDetailResult.postValue(postApi.getArticleDetail(obj))

        }, {
            // Same placeholder pattern as the goods path, with its single field left null.
            articleDetailResult.postValue(ArticleDetailRes(null))
        })
    }
}
