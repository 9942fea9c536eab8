/*
 * Receives the WeChat Pay result. onCreate hands the launching intent to wxApi, which calls back
 * onResp. A pay response is mapped to an app code and message and written onto this activity's
 * intent. That intent is passed to PurchaseHelper.handleWXPayResult, and then the activity
 * finishes.
 */
package com.tellalia.jijieandroid.wxapi

import android.app.Activity
import android.os.Bundle
import com.tellalia.jijieandroid.payment.PurchaseHelper
import com.tellalia.jijieandroid.payment.wxApi
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // The cast holds because only COMMAND_PAY_BY_WX responses reach this line.
            val payResp = resp as PayResp

            val errCode = payResp.errCode

            val outTradeNo = payResp.transaction

            val prepayId = payResp.prepayId

            val extData = payResp.extData

            val openId = payResp.openId

            // These defaults apply to ERR_COMM and to any unlisted code. Only ERR_COMM sets a
            // message, so other codes keep errMsg empty and apiErrCode at -3005.
            var errMsg = ""
            var apiErrCode = -3005
            when (errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // 支付成功，关闭当前页面
                    errMsg = "支付成功"
                    apiErrCode = 0
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // 用户取消支付，关闭当前页面
                    errMsg = "支付取消"
                    apiErrCode = -3006
                }

                BaseResp.ErrCode.ERR_COMM -> {
                    errMsg = "支付失败"
                }
            }

            // Extras go onto the same intent that arrived from WeChat, which is then handed on
            // whole.
            intent.putExtra("outTradeNo", "")
            intent.putExtra("prepayId", prepayId)
            intent.putExtra("errCode", apiErrCode)
            intent.putExtra("errMsg", errMsg)

            PurchaseHelper.handleWXPayResult(intent)

            // 关闭当前页面
            finish()

        }
    }
}
