/*
 * Fetches the market feed through a lazily created Retrofit service and publishes the outcome on
 * one LiveData. Failures are posted as a HomeFeedListRes holding only message and code, so
 * observers handle success and error through the same value.
 */
package com.tellalia.jijieandroid.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.tellalia.core.refrofit.LLException
import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.launch
import com.tellalia.jijieandroid.home.model.HomeFeedListRes
import com.tellalia.jijieandroid.market.model.MarketApi
import com.tellalia.jijieandroid.market.model.MarketFeedListReq

class MarketViewModel : ViewModel() {
    private val api: MarketApi by lazy { RetrofitManager.createService(MarketApi::class.java) }
    val marketFeedListRes = MutableLiveData<HomeFeedListRes>()
    fun gainMarketFeedList(req: MarketFeedListReq) {
        // The request is turned into a JSON string and parsed back by fastjson, giving the API
        // call a JSON map of its fields.
        launch(block = {
            val param = JSON.parseObject(JSON.toJSONString(req))
            val res = api.gainMarketList(param)
            marketFeedListRes.postValue(res)
        }, onError = {
            val res = HomeFeedListRes(null, null, null)
            res.message = it.message
            if (it is LLException) {
                // Only an LLException carries a code, so for any other error the code stays as the
                // constructor left it.
                res.code = it.code
            }
            marketFeedListRes.postValue(res)
        })
    }
}
