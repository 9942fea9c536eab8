/*
 * Holds the state of the "mine" page. It calls a lazily created Retrofit MineApi service inside
 * coroutines started by launch. Results are published through postValue on two LiveData fields for
 * observers. gainUserInfo merges the fetched user record with values from UserSession, stores it,
 * and reports success or failure through an optional callback. Two builders return fixed menu item
 * lists for the page.
 */
package com.tellalia.jijieandroid.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.LoginStatusManager
import com.tellalia.core.utils.launch
import com.tellalia.core.utils.printI
import com.tellalia.core.utils.retryWithBackoff
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.model.UserInfoData
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.mine.model.MineApi
import com.tellalia.jijieandroid.mine.model.MineMenu
import com.tellalia.jijieandroid.mine.model.MineMenuItem
import com.tellalia.jijieandroid.mine.model.MineRes

import retrofit2.HttpException

class MineViewModel: ViewModel() {
    val minePageInfo: MutableLiveData<MineRes> = MutableLiveData()
    val userInfo: MutableLiveData<UserInfoData> = MutableLiveData()
    /**
     * The service is built on the first API call, not when the view model is constructed.
     */
    private val api by lazy { RetrofitManager.createService(MineApi::class.java) }

    fun gainApolloConfig(){
        // The fetched result is not stored or posted, and failures reaching onError are only
        // logged.
        launch(block = {
            val data = retryWithBackoff {
                api.apolloConfig()
            }
        }, onError = {
            printI("gainApolloConfig", "gainApolloConfig error->${it}")
        })
    }

    fun gainMineInfo(){
        launch({
            val data = api.getUserInfo().mine
            // The post happens only when mine is non-null, so observers otherwise keep their
            // previous value.
            data?.run {
                minePageInfo.postValue(data)
            }
        })
    }

    fun gainUserInfo(block: ((Boolean) -> Unit)? = null){
        launch(block = {
            val data = api.gainUserInfo()
            data.data?.run {
                // Keep locally held fields from the current session
                this.teenagerMode = UserSession.userInfo?.teenagerMode
                this.articlesFavorIds = UserSession.userInfo?.articlesFavorIds
                this.goodsFavorIds = UserSession.userInfo?.goodsFavorIds
                this.followIds = UserSession.userInfo?.followIds
                // The session is updated only when data.data is non-null. The whole response is
                // still posted and the callback still gets true.
                UserSession.updateUserInfo(this)
            }
            userInfo.postValue(data)
            block?.invoke(true)
        }, onError = {
            block?.invoke(false)
            if (it is HttpException && it.code() == 401){
                // The callback receives false before loginOut runs, on a 401 response only.
                LoginStatusManager.loginOut()
            }
            printI("gainUserInfoV2", "获取用户信息加载异常$it")
        })
    }

    /**
     * Each call builds a new list in this fixed order of five entries.
     */
    fun mineTradeItemData(): List<MineMenuItem> {
        return listOf(
            MineMenuItem(MineMenu.MY_PUBLISHED, R.drawable.mine_publish, "我发布的"),
            MineMenuItem(MineMenu.MY_SELLER, R.drawable.mine_sell, "我卖出的"),
            MineMenuItem(MineMenu.MY_BUYER, R.drawable.mine_my_buy, "我买到的"),
            MineMenuItem(MineMenu.REFUND_SERVICE, R.drawable.mine_after_sales, "退款/售后"),
            MineMenuItem(MineMenu.MY_WALLET, R.drawable.mine_wallet, "我的钱包")
        )
    }

    fun mineTServiceItemData(): List<MineMenuItem> {
        return listOf(
            MineMenuItem(MineMenu.SETTINGS, R.drawable.mine_settings, "设置"),
            MineMenuItem(MineMenu.MY_CUSTOMER_SERVICE, R.drawable.mine_customer_service, "我的客服")
        )
    }

}
