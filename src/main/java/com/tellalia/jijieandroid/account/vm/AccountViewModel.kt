/*
 * Exposes the signed-in user's account operations to the UI: money, orders, posts and goods,
 * favourites, follows, blocks, game roles, verification and unregistering. Each public method runs
 * one AccountApi call inside launch, building a JSONObject or passing a request object. The first
 * lambda makes the call and the second handles the error. Most results reach observers through a
 * dedicated MutableLiveData via postValue. A few methods instead invoke a caller callback or write
 * the answer into UserSession, and calls have no required order.
 */
package com.tellalia.jijieandroid.account.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.tellalia.core.base.BaseResponseBean
import com.tellalia.core.base.BaseViewModel
import com.tellalia.core.refrofit.LLException
import com.tellalia.core.utils.launch
import com.tellalia.core.utils.printI
import com.tellalia.jijieandroid.account.model.AccountApi
import com.tellalia.jijieandroid.account.model.AccountUnRegisterRes
import com.tellalia.jijieandroid.account.model.AccountUnRegisterVerify
import com.tellalia.jijieandroid.account.model.BlockUserActionRes
import com.tellalia.jijieandroid.account.model.BlockUserListRes
import com.tellalia.jijieandroid.account.model.FavorActionRes
import com.tellalia.jijieandroid.account.model.FollowActionRes
import com.tellalia.jijieandroid.account.model.FollowListRes
import com.tellalia.jijieandroid.account.model.OrderListRes
import com.tellalia.jijieandroid.account.model.OrderStatusRes
import com.tellalia.jijieandroid.account.model.UnSettlementListRes
import com.tellalia.jijieandroid.account.model.UserBalanceRes
import com.tellalia.jijieandroid.account.model.UserFundJournalRes
import com.tellalia.jijieandroid.account.model.UserGameRoleListRes
import com.tellalia.jijieandroid.account.model.UserGameRoleRes
import com.tellalia.jijieandroid.account.model.UserInfo
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.model.UserVerifyReq
import com.tellalia.jijieandroid.account.model.UserWithdrawListRes
import com.tellalia.jijieandroid.post.model.ArticleActionRes
import com.tellalia.jijieandroid.post.model.ArticleListRes
import com.tellalia.jijieandroid.post.model.GoodsListRes
import com.tellalia.jijieandroid.post.model.GoodsUpdateActionRes
import com.tellalia.jijieandroid.post.model.PubGoodsListRes

class AccountViewModel(application: Application) : BaseViewModel() {
    private val tag = "AccountViewModel"
    /**
     * Created on first use, so no API object is built until a request method runs.
     */
    private val api: AccountApi by lazy { getAccountApi() }
    /**
     * Each LiveData below is written by exactly one request method, and most of those post null
     * when their request fails. Because postValue delivers later on the main thread, several quick
     * calls can collapse into only the last value reaching observers.
     */
    val postListRes = MutableLiveData<ArticleListRes>()
    val deletePostRes = MutableLiveData<ArticleActionRes>()
    val favorGoodsListRes = MutableLiveData<GoodsListRes>()
    val favorPostListRes = MutableLiveData<ArticleListRes>()
    val favorActionRes = MutableLiveData<FavorActionRes>()
    val followListRes = MutableLiveData<FollowListRes>()
    val followActionRes = MutableLiveData<FollowActionRes>()
    val pubGoodsListRes = MutableLiveData<PubGoodsListRes>()
    val onDeleteGoodsRes = MutableLiveData<GoodsUpdateActionRes>()
    val onSaleGoodsRes = MutableLiveData<GoodsUpdateActionRes>()
    val sellerOrderListRes = MutableLiveData<OrderListRes>()
    val buyerOrderListRes = MutableLiveData<OrderListRes>()
    val accountBalanceRes = MutableLiveData<UserBalanceRes>()
    val withdrawReqRes = MutableLiveData<BaseResponseBean>()
    val depositListRes = MutableLiveData<UserFundJournalRes>()
    val unSettlementListRes = MutableLiveData<UnSettlementListRes>()
    val userFundJournalRes = MutableLiveData<UserFundJournalRes>()
    val userWithdrawListRes = MutableLiveData<UserWithdrawListRes>()
    val userBlockListRes = MutableLiveData<BlockUserListRes>()
    val blockUserActionRes = MutableLiveData<BlockUserActionRes>()
    val gameRoleListRes = MutableLiveData<UserGameRoleListRes>()
    val deleteGameRoleRes = MutableLiveData<UserGameRoleRes>()
    val addGameRoleRes = MutableLiveData<UserGameRoleRes>()
    val unRegisterRes = MutableLiveData<AccountUnRegisterRes>()
    val unRegisterVerifyRes = MutableLiveData<BaseResponseBean>()


    /**
     * Observers of accountBalanceRes must handle null, which is what a failed request posts.
     */
    fun getUserBalance() {
        launch({
            val result = api.myBalance()
            accountBalanceRes.postValue(result)
        }, {
            accountBalanceRes.postValue(null)
        })
    }


    /**
     * Only amount is always sent. accountInfo and accountType are added together only when account
     * is non-empty, so accountType is ignored otherwise. For example, withdrawReq(50f) sends just
     * amount 50.0, while withdrawReq(50f, "x") also sends accountInfo "x" with the default
     * accountType.
     */
    fun withdrawReq(amount: Float, account: String = "", accountType: String = "alipay") {
        launch({
            var params = JSONObject()
            if(account.isNotEmpty()) {
                params["accountInfo"] = account
                params["accountType"] = accountType
            }
            params["amount"] = amount
            val result = api.withdrawReq(params)
            withdrawReqRes.postValue(result)

        },{
            // Unlike most methods here, failure posts a non-null bean carrying an error code and
            // message. The code is taken from an LLException, or set to -3002 for any other error,
            // so observers must read code rather than test for null.
            val bean = BaseResponseBean()
            bean.code = if (it is LLException) it.code else  -3002
            bean.message = it.message
            withdrawReqRes.postValue(bean)
        })
    }


    /**
     * All four fields are always sent, with unset ones as 0, so the server receives explicit zeros
     * rather than missing keys.
     */
    fun getUnSettlementList(
        startTime: Int = 0,
        endTime: Int = 0,
        offset: Int = 0,
        limit: Int = 0,
    ) {
        launch({
            val params = JSONObject()
            params["startTime"] = startTime
            params["endTime"] = endTime
            params["offset"] = offset
            params["limit"] = limit
            val result =  api.getUnSettlementList(params)
            unSettlementListRes.postValue(result)
        },{
            unSettlementListRes.postValue(null)
        })
    }


    fun getDepositList(){
        launch({
            val result = api.getDepositList()
            depositListRes.postValue(result)
        },{
            depositListRes.postValue(null)
        })
    }


    /**
     * bizTypes is required and is sent as a list value next to the same four paging and time
     * fields as getUnSettlementList. An empty list is still sent as the key's value.
     */
    fun getUserJournalList(
        bizTypes: List<String>,
        startTime: Int = 0,
        endTime: Int = 0,
        offset: Int = 0,
        limit: Int = 0,
    ){
        launch({
            val params = JSONObject()
            params["startTime"] = startTime
            params["endTime"] = endTime
            params["offset"] = offset
            params["limit"] = limit
            params["bizTypes"] = bizTypes
            // The result goes to userFundJournalRes, not to depositListRes, even though both hold
            // the same response type.
            val result = api.getTransactionJournalList(params)
            userFundJournalRes.postValue(result)
        },{
            userFundJournalRes.postValue(null)
        })
    }


    fun getWithdrawList(){
        launch({
            val result = api.getWithdrawsList()
            userWithdrawListRes.postValue(result)
        },{
            userWithdrawListRes.postValue(null)
        })
    }

    fun getMyPostList(){
        launch({
            val result = api.myArticlePublishList()
            postListRes.postValue(result)
        },{
            postListRes.postValue(null)
        })
    }

    fun getMyFavorGoodsList(){
        launch({
            val result =  api.myFavorGoodsList()
            favorGoodsListRes.postValue(result)
        },{
            favorGoodsListRes.postValue(null)
        })
    }

    fun getMyPubGoodsList(){
        launch({
            val result = api.myGoodsPublishList()
            pubGoodsListRes.postValue(result)
        },{
            pubGoodsListRes.postValue(null)
        })
    }

    /**
     * The status key is always present. With the default it is an empty string, not omitted.
     */
    fun getMySellerOrderList(status:String = ""){
        launch({
            val params = JSONObject()
            params["status"] = status
            val result = api.mySellerOrderList(params)
            sellerOrderListRes.postValue(result)
        },{
            sellerOrderListRes.postValue(null)
        })
    }

    /**
     * Mirrors getMySellerOrderList but calls the buyer endpoint and posts to buyerOrderListRes.
     */
    fun getMyBuyerOrderList(status:String = ""){
        launch({
            val params = JSONObject()
            params["status"] = status
            val result = api.myBuyerOrderList(params)
            buyerOrderListRes.postValue(result)
        },{
            buyerOrderListRes.postValue(null)
        })
    }

    /**
     * Unlike the LiveData methods, this reports through block. A null block makes the request fire
     * with its outcome dropped.
     */
    fun updateMyOrderStatus(
        action:String,
        orderNo:String,
        scene:String,
        block: ((OrderStatusRes)-> Unit)?
    ){
        launch({
            val params = JSONObject()
            params["action"] = action
            params["orderNo"] = orderNo
            params["scene"] = scene
            val result = api.updateOrderAction(params)
            block?.invoke(result)
        }, {
            // On failure the callback still runs, with the server's answer when it sent one (such
            // as -3008, already paid) or else a default OrderStatusRes, so callers must not treat a
            // non-null result as success. The callback runs directly, not through a LiveData.
            block?.invoke((it as? LLException)?.model as? OrderStatusRes ?: OrderStatusRes())
        })
    }

    fun getMyFollowList(){
        launch({
            val result = api.myFollowList()
            followListRes.postValue(result)
        },{
            followListRes.postValue(null)
        })
    }

    /**
     * The followAction string is passed through unchanged. Any meaning of its values is defined by
     * the server.
     */
    fun followAction(followAction:String,followedID:Long){
        launch({
            val params = JSONObject()
            params["followAction"] = followAction
            params["followedID"] = followedID
           val result = api.followUserAction(params)
            followActionRes.postValue(result)
        },{
            followActionRes.postValue(null)
        })
    }

    /**
     * postID is a String here while other ids in this class are Long, and it is sent as given.
     */
    fun favorAction(favorAction:String,postID:String,postType:String){
        launch({
            val params = JSONObject()
            params["favorAction"] = favorAction
            params["postID"] = postID
            params["postType"] = postType
            val result = api.favorAction(params)
            favorActionRes.postValue(result)
        },{
            favorActionRes.postValue(null)
        })
    }

    fun getMyFavorPostList(){
        launch({
           val result = api.myFavorPostList()
            favorPostListRes.postValue(result)
        },{
            favorPostListRes.postValue(null)
        })
    }

    /**
     * Updates the cached session instead of posting to a LiveData, and errors are swallowed, so
     * callers get no signal either way.
     */
    fun getMyFavorIDs(){
        launch({
            val result = api.myFavorIDs()
            // If favorIds is null, both id sets are overwritten with null rather than left as they
            // were. If no user is cached, nothing is stored.
            UserSession.userInfo?.goodsFavorIds = result.favorIds?.get("goods")
            UserSession.userInfo?.articlesFavorIds = result.favorIds?.get("article")
            // The modified userInfo is passed back to updateUserInfo so the change goes through
            // UserSession's own update path, not only the in-memory object.
            UserSession.userInfo?.let {
                UserSession.updateUserInfo(it)
            }
        },{
        })
    }

    fun getMyFollowIDs(){
        launch({
            val result = api.myFollowIDs()
            // Same pattern as getMyFavorIDs. A missing user leaves the session untouched, and a
            // null followIds clears the cached list.
            UserSession.userInfo?.followIds = result.followIds
            UserSession.userInfo?.let {
                UserSession.updateUserInfo(it)
            }
        },{
        })
    }

    /**
     * block runs only after a successful call. On failure it is skipped and the error is only
     * logged, so a UI waiting on block gets no completion.
     */
    fun updateUserProfile(userInfo: UserInfo,block: () -> Unit){
        launch({
            val result = api.updateMyProfile(userInfo)
            block()
        },{
            printI(tag,msg = it.message.toString())
        })
    }

    /**
     * isVerify is set locally only after userVerify returns without error. On failure neither the
     * flag nor block changes, and nothing is reported.
     */
    fun userVerify(req: UserVerifyReq,block: () -> Unit){
        launch({
            api.userVerify(req)
            UserSession.userInfo?.let {
                it.isVerify = true
                UserSession.updateUserInfo(it)
            }
            block()
        },{
        })
    }

    /**
     * block runs right after postValue, so it may execute before observers of unRegisterVerifyRes
     * receive the result. Failure runs neither.
     */
    fun accountUnregisterVerify(req: AccountUnRegisterVerify,block: () -> Unit){
        launch({
            val result = api.accountUnregisterVerify(req)
            unRegisterVerifyRes.postValue(result)
            block()
        },{
        })
    }

    /**
     * Same shape as accountUnregisterVerify: post the result, then block, with failures silently
     * ignored and block skipped.
     */
    fun accountUnRegister(block: () -> Unit){
        launch({
            val result = api.accountUnregister()
            unRegisterRes.postValue(result)
            block()
        },{
        })
    }

    /**
     * Observers see null on failure, the same as the other delete and update methods below.
     */
    fun deleteMyPost(articleId:Long){
        launch({
            var params = JSONObject()
            params["articleId"] = articleId
            var result = api.deleteMyPost(params)
            deletePostRes.postValue(result)
        },{
            deletePostRes.postValue(null)
        })
    }


    fun deleteMyGoods(goodsNo:String){
        launch({
            var params = JSONObject()
            params["goodsNo"] = goodsNo
            val result = api.deleteMyGoods(params)
            onDeleteGoodsRes.postValue(result)
        },{
            onDeleteGoodsRes.postValue(null)
        })
    }

    /**
     * isOnSale is sent as a boolean, and the result goes to onSaleGoodsRes, separate from
     * onDeleteGoodsRes though both share one type.
     */
    fun goodsOnSaleUpdate(goodsNo:String,isOnSale:Boolean){
        launch({
            val params = JSONObject()
            params["goodsNo"] = goodsNo
            params["isOnSale"] = isOnSale
            val result = api.goodsOnSaleUpdate(params)
            onSaleGoodsRes.postValue(result)
        },{
            onSaleGoodsRes.postValue(null)
        })
    }

    /**
     * Failure posts a new BlockUserActionRes holding only the error message, so observers receive
     * a non-null value even when the action failed.
     */
    fun blockUserAction(action:String,userId:Long){
        launch({
            val params = JSONObject()
            params["action"] = action
            params["userId"] = userId
            val result = api.blockUserAction(params)
            blockUserActionRes.postValue(result)
        },{
            val result = BlockUserActionRes()
            result.message = it.message
            blockUserActionRes.postValue(result)
        })
    }

    fun getBlockUserList(){
        launch({
            val result = api.getMyBlockList()
            userBlockListRes.postValue(result)
        },{
            userBlockListRes.postValue(null)
        })
    }

    /**
     * deleteGameRoleRes and addGameRoleRes are separate LiveData of the same type, so an observer
     * can tell which action finished.
     */
    fun deleteGameRole(roleId:Long){
        launch({
            val params = JSONObject()
            params["roleId"] = roleId
            val result =  api.deleteGameRole(params)
            deleteGameRoleRes.postValue(result)
        },{
            deleteGameRoleRes.postValue(null)
        })
    }

    fun addGameRole(roleName:String){
        launch({
            val params = JSONObject()
            params["roleName"] = roleName
            val result = api.addGameRole(params)
            addGameRoleRes.postValue(result)
        },{
            addGameRoleRes.postValue(null)
        })
    }

    /**
     * As with the other list loaders, a failure posts null rather than an empty list.
     */
    fun getGameRoleList(){
        launch({
            val result = api.getMyGameRoleList()
            gameRoleListRes.postValue(result)
        },{
            gameRoleListRes.postValue(null)
        })
    }
}
