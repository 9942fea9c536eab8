/*
 * Declares the account-area HTTP endpoints as Retrofit suspend functions, each mapped to one path.
 * GET methods take no arguments, and POST methods send either a typed request object or a fastjson
 * JSONObject as the body. Calls must run inside a coroutine; Retrofit resumes with the parsed
 * reply or throws on transport or non-2xx failure.
 */
package com.tellalia.jijieandroid.account.model

import com.alibaba.fastjson.JSONObject
import com.tellalia.core.base.BaseResponseBean
import com.tellalia.jijieandroid.post.model.ArticleActionRes
import com.tellalia.jijieandroid.post.model.ArticleListRes
import com.tellalia.jijieandroid.post.model.GoodsListRes
import com.tellalia.jijieandroid.post.model.GoodsUpdateActionRes
import com.tellalia.jijieandroid.post.model.PubGoodsListRes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountApi {
    /**
     * Returns the bare BaseResponseBean, so only the shared status fields are read from the reply.
     */
    @POST("idVerify")
    suspend fun userVerify(@Body req: UserVerifyReq): BaseResponseBean

    @POST("user/edit/myProfile")
    suspend fun updateMyProfile(@Body param: UserInfo): UpdateProfileRes

    @GET("account/balance")
    suspend fun myBalance(): UserBalanceRes

    @GET("user/favor/ids")
    suspend fun myFavorIDs(): UserFavorIDsRes

    @GET("user/follow/ids")
    suspend fun myFollowIDs(): UserFollowIDsRes

    @GET("user/follow/list")
    suspend fun myFollowList(): FollowListRes

    @GET("user/favor/article/list")
    suspend fun myFavorPostList(): ArticleListRes

    @GET("user/favor/goods/list")
    suspend fun myFavorGoodsList(): GoodsListRes

    @GET("article/publish/my/list")
    suspend fun myArticlePublishList(): ArticleListRes

    @GET("goods/my/pubList")
    suspend fun myGoodsPublishList(): PubGoodsListRes

    @GET("account/fund/deposit")
    suspend fun getDepositList(): UserFundJournalRes

    @GET("account/fund/withdraws")
    suspend fun getWithdrawsList(): UserWithdrawListRes

    /**
     * This and several later POST endpoints take an untyped JSONObject, so the field names the
     * server expects are set by each caller and not checked here.
     */
    @POST("account/fund/unsettlement")
    suspend fun getUnSettlementList(@Body param: JSONObject): UnSettlementListRes

    @POST("account/fund/journal")
    suspend fun getTransactionJournalList(@Body param: JSONObject): UserFundJournalRes

    @POST("order/buyer/query")
    suspend fun myBuyerOrderList(@Body param: JSONObject): OrderListRes

    @POST("order/seller/query")
    suspend fun mySellerOrderList(@Body param: JSONObject): OrderListRes

    @POST("order/action")
    suspend fun updateOrderAction(@Body param: JSONObject): OrderStatusRes

    @POST("article/delete")
    suspend fun deleteMyPost(@Body param: JSONObject): ArticleActionRes

    @POST("goods/my/delete")
    suspend fun deleteMyGoods(@Body param: JSONObject): GoodsUpdateActionRes

    @POST("user/favor")
    suspend fun favorAction(@Body param: JSONObject): FavorActionRes

    @POST("user/follow")
    suspend fun followUserAction(@Body param: JSONObject): FollowActionRes

    @POST("user/block/action")
    suspend fun blockUserAction(@Body param: JSONObject): BlockUserActionRes

    @GET("user/block/list")
    suspend fun getMyBlockList(): BlockUserListRes

    @POST("goods/my/onSaleUpdate")
    suspend fun goodsOnSaleUpdate(@Body param: JSONObject): GoodsUpdateActionRes

    @GET("gamerRole/myList")
    suspend fun getMyGameRoleList(): UserGameRoleListRes

    @POST("gamerRole/create")
    suspend fun addGameRole(@Body param: JSONObject): UserGameRoleRes

    @POST("gamerRole/delete")
    suspend fun deleteGameRole(@Body param: JSONObject): UserGameRoleRes

    /**
     * Like userVerify, this reads only the base response fields, and the withdrawal parameters
     * come entirely from the caller's JSONObject.
     */
    @POST("account/fund/req/withdraw")
    suspend fun withdrawReq(@Body param: JSONObject): BaseResponseBean

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * segment of the base URL, unlike the relative paths above.
     */
    @GET("/account/cancel")
    suspend fun accountUnregister(): AccountUnRegisterRes

    /**
     * Also root-relative; the verification code travels in the body as a serialized
     * AccountUnRegisterVerify.
     */
    @POST("/account/cancelVerify")
    suspend fun accountUnregisterVerify(@Body req: AccountUnRegisterVerify): BaseResponseBean
}
