/*
 * Sends goods, article and image-recognition requests through a Retrofit service and reports each
 * outcome through its own LiveData. Every method turns its argument into a fastjson JSONObject,
 * calls the API inside launch and posts the response. The publish and image methods post an empty
 * response object from their error handlers, while the two edit methods post null, so observers
 * tell failure apart differently.
 */
package com.tellalia.jijieandroid.post.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tellalia.core.base.BaseViewModel
import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.launch
import com.tellalia.jijieandroid.post.model.ArticleActionRes
import com.tellalia.jijieandroid.post.model.ArticlePublishReq
import com.tellalia.jijieandroid.post.model.ArticlePublishRes
import com.tellalia.jijieandroid.post.model.GoodsPublishReq
import com.tellalia.jijieandroid.post.model.GoodsPublishRes
import com.tellalia.jijieandroid.post.model.GoodsUpdateActionRes
import com.tellalia.jijieandroid.post.model.ImgRecRes
import com.tellalia.jijieandroid.post.request.PublishApi

class PublishViewModel (application: Application): BaseViewModel() {
    /**
     * Built on first access, then reused for every later call on this ViewModel instance.
     */
    private val publishApi by lazy {
        RetrofitManager.createService(PublishApi::class.java)
    }

    /**
     * Filled with postValue, so a result may be set from a background thread; if several are
     * posted before the main thread handles them, observers see only the last.
     */
    val goodsPublishRes = MutableLiveData<GoodsPublishRes>()
    val articlePublishRes = MutableLiveData<ArticlePublishRes>()
    val imgRecRes = MutableLiveData<ImgRecRes>()
    val onEditGoodsRes = MutableLiveData<GoodsUpdateActionRes>()

    val editPostRes = MutableLiveData<ArticleActionRes>()


    fun publishGoods(req: GoodsPublishReq){
        launch({
            // Serializing and reparsing copies the request's fields into a generic JSONObject,
            // which is the type the API call takes.
            val parsed = JSON.parseObject(JSON.toJSONString(req))
            goodsPublishRes.postValue(publishApi.goodsPublish(parsed))
        }, onError = {
            goodsPublishRes.postValue(GoodsPublishRes())
        })
    }

    fun publishArticle(req: ArticlePublishReq){
        launch({
            val parsed = JSON.parseObject(JSON.toJSONString(req))
            val res = publishApi.articlePublish(parsed)
            articlePublishRes.postValue(res)
        }, onError = {
            articlePublishRes.postValue(ArticlePublishRes())
        })
    }

    fun imgRec(imgUrls: List<String>) {
        launch({
            // An empty list is still sent.
            val body = JSONObject().apply { put("imgUrls", imgUrls) }
            imgRecRes.postValue(publishApi.imgRec(body))
        }, onError = {
            imgRecRes.postValue(ImgRecRes())
        })
    }

    /**
     * On error this posts null, so observers of onEditGoodsRes must accept a null value.
     */
    fun editMyGoods(req: GoodsPublishReq) {
        launch ({
            val parsed = JSON.parseObject(JSON.toJSONString(req))
            val res = publishApi.editMyGoods(parsed)
            onEditGoodsRes.postValue(res)
        }, onError = {
            onEditGoodsRes.postValue(null)
        })
    }

    /**
     * Like editMyGoods, the error handler posts null into editPostRes.
     */
    fun editMyPost(req: ArticlePublishReq) {
        launch ({
            val parsed = JSON.parseObject(JSON.toJSONString(req))
            val res = publishApi.editMyPost(parsed)
            editPostRes.postValue(res)
        }, onError = {
            editPostRes.postValue(null)
        })
    }
}
