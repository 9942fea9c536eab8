/*
 * Loads home-feed and personal-home-page data through a lazily created Retrofit MainApi service
 * and publishes each result to its own LiveData field for observers. Every public method follows
 * one pattern: it builds a JSON request body, calls the matching api method inside launch, and
 * posts the response. The failure block instead posts an empty response object carrying the error
 * message, plus the code when the error is an LLException. Observers therefore get success and
 * failure on the same LiveData and must check message or code to tell them apart.
 */
package com.tellalia.jijieandroid.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tellalia.core.refrofit.LLException
import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.launch
import com.tellalia.jijieandroid.home.model.HomeFeedListReq
import com.tellalia.jijieandroid.home.model.HomeFeedListRes
import com.tellalia.jijieandroid.home.model.UserHomePageRes
import com.tellalia.jijieandroid.home.request.MainApi
import com.tellalia.jijieandroid.post.model.ArticleListRes
import com.tellalia.jijieandroid.post.model.GoodsListRes

class HomeViewModel : ViewModel() {
    /**
     * Built on first use, so no service is created until a load method runs.
     */
    private val api: MainApi by lazy { RetrofitManager.createService(MainApi::class.java) }
    val homeExploreFeedListRes = MutableLiveData<HomeFeedListRes>()
    val homeLocalFeedListRes = MutableLiveData<HomeFeedListRes>()
    val personalHomePageResult = MutableLiveData<UserHomePageRes>()
    val personalHomeGoodsResult = MutableLiveData<GoodsListRes>()
    val personalHomeArticleResult = MutableLiveData<ArticleListRes>()

    // 获取精选数据 - gCNo为一级标签
    fun gainExploreData(gCNo : Long){
        launch({
            val req = JSONObject().apply {
                put("sceneType", "explore")
                put("gCNo",gCNo)
            }
            val result = api.gainHomeExploreData(req)
            // postValue hands the value to the main thread, so it works from a background
            // coroutine; if two results land before delivery, observers see only the later one.
            homeExploreFeedListRes.postValue(result)
        },{
            // The three nulls leave the feed payload empty, so only message and code describe the
            // failure.
            val fail = HomeFeedListRes(null,null,null)
            fail.message = it.message
            if(it is LLException){
                fail.code = it.code
            }
            homeExploreFeedListRes.postValue(fail)
        })
    }
    // 获取同城数据
    fun gainLocalData(req : HomeFeedListReq){
        launch({
            // Round-trips the request object through a JSON string to get a JSONObject with the
            // same fields, like the bodies the other methods build by hand.
            val paramJson = JSON.parseObject(JSON.toJSONString(req))
            val result = api.gainHomeLocalData(paramJson)
            homeLocalFeedListRes.postValue(result)
        },{
            val fail = HomeFeedListRes(null,null,null)
            fail.message = it.message
            if(it is LLException){
                fail.code = it.code
            }
            homeLocalFeedListRes.postValue(fail)
        })
    }


    /**
     * The three personal-home methods send the same userId-only body and each feeds a separate
     * LiveData, so a page can call them in any order or together.
     */
    fun gainPersonalHomeData(userId : Long){
        launch({
            val req = JSONObject().apply {
                put("userId",userId)
            }
            val result = api.gainPersonalHomeUserData(req)
            personalHomePageResult.postValue(result)
        },{
            val fail = UserHomePageRes(null)
            fail.message = it.message
            if(it is LLException){
                fail.code = it.code
            }
            personalHomePageResult.postValue(fail)
        })
    }

    fun gainPersonalHomeGoodsData(userId : Long){
        launch({
            val req = JSONObject().apply {
                put("userId",userId)
            }
            val result = api.gainPersonalHomeGoodsData(req)
            personalHomeGoodsResult.postValue(result)
        },{
            val fail = GoodsListRes(null)
            fail.message = it.message
            // For any other error type, code is left at whatever GoodsListRes sets it to by
            // default.
            if(it is LLException){
                fail.code = it.code
            }
            personalHomeGoodsResult.postValue(fail)
        })
    }

    fun gainPersonalHomeArticleData(userId : Long){
        launch({
            val req = JSONObject().apply {
                put("userId",userId)
            }
            val result = api.gainPersonalHomeArticleData(req)
            personalHomeArticleResult.postValue(result)
        },{
            val fail = ArticleListRes(null)
            fail.message = it.message
            if(it is LLException){
                fail.code = it.code
            }
            personalHomeArticleResult.postValue(fail)
        })
    }
}
