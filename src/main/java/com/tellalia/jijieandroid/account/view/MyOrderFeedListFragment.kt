/*
 * Shows one page of the current user's orders, chosen by the role and scene passed to the
 * constructor. It turns taps on an order's action buttons into chat navigation, confirmation
 * dialogs and status updates. requestData maps the scene to a status string and asks
 * AccountViewModel for the buyer or seller list; the matching LiveData observer in initEvent then
 * refills the shared items list that the MultiTypeAdapter renders. initView registers the binder
 * and attaches the adapter, so it must run before list data can be shown, and it also refetches on
 * every resume. updateActionState sends an action to the view model and either starts payment for
 * A_GO_PAY or shows a toast and reloads after a success.
 */
package com.tellalia.jijieandroid.account.view

import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.utils.CommonDialog
import com.tellalia.jijieandroid.account.adapter.OrderItemBinder
import com.tellalia.jijieandroid.account.model.OrderInfo
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.FragmentOrderFeedListLayoutBinding
import com.tellalia.jijieandroid.home.model.TraderInfo
import com.tellalia.jijieandroid.message.model.ChatUserRole
import com.tellalia.jijieandroid.message.model.ReceiverChatMsg
import com.tellalia.jijieandroid.payment.OrderCreateRes
import com.tellalia.jijieandroid.payment.PurchaseHelper
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.therouter.TheRouter

/**
 * Scene and role are fixed at construction and decide both which list is fetched and which
 * observer is attached; a role that is neither Buyer nor Seller fetches and observes nothing.
 */
class MyOrderFeedListFragment(scene: OrderScene, role: UserRole) :
    BaseFragment<FragmentOrderFeedListLayoutBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }
    private val adapter by lazy { MultiTypeAdapter() }
    /**
     * The adapter is given this list once in initView; the observers change it in place and call
     * notifyDataSetChanged rather than assigning a new list.
     */
    private val items = mutableListOf<OrderInfo>()

    private var mScene: OrderScene

    private var mRole: UserRole

    init {
        mScene = scene
        mRole = role
    }

    override fun viewBindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderFeedListLayoutBinding {
        return FragmentOrderFeedListLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * Copies the trader's avatar, id and nickname into a chat receiver and routes to the chat
     * detail page; a null trader only shows an error toast.
     */
    private fun contact(trader: TraderInfo?) {
        if (trader != null) {
            val traderInfo = ReceiverChatMsg()
            traderInfo.avatar = trader.avatarUrl
            traderInfo.userId = trader.userId
            traderInfo.nickname = trader.nickname
            traderInfo.userType = ChatUserRole.User

            TheRouter
                .build("app/page/chat/detail")
                .withObject("receiver", traderInfo)
                .navigation()
        } else {
            ToastUtils.showShort("对方用户信息异常")
        }
    }

    override fun initView() {
        super.initView()
        // Chat and reviewing actions are handled here and return early. Every other action goes
        // through needCheckAction, so listed actions wait for the dialog's confirm, while unlisted
        // ones such as A_GO_PAY go straight to updateActionState.
        val binder = OrderItemBinder(mRole).also { binder ->
            binder.onOrderActionListener = onOrderActionListener@{ action, order, scene ->
                when (action) {
                    "A_CHAT_BUYER" -> {
                        contact(order.buyer)
                        return@onOrderActionListener
                    }

                    "A_CHAT_SELLER" -> {
                        contact(order.seller)
                        return@onOrderActionListener
                    }

                    "A_REVIEWING" -> {
                        return@onOrderActionListener
                    }
                }
                val check = needCheckAction(action)
                if (check.show) {
                    doubleCheckConfirm(
                        SpannableString("您将 ${check.content ?: ""}？")
                    ) {
                        if (it) {
                            updateActionState(action, order, scene)
                        }
                    }
                } else {
                    updateActionState(action, order, scene)
                }
            }
        }
        adapter.register(OrderInfo::class.java, binder)
        binding.mRecyclerView.adapter = adapter
        adapter.items = items

        // The observer is tied to the view lifecycle, so each resume of the page reloads the list
        // and picks up status changes made elsewhere.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                Log.d("MyOrderFeedListFragment", "MyOrderFeedListFragmentVisible")
                requestData()
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d("MyOrderFeedListFragment", "MyOrderFeedListFragmentInVisible")
            }
        })
    }

    /**
     * Cancel is on the left and confirm on the right; a null block makes the dialog's result a
     * no-op.
     */
    private fun doubleCheckConfirm(tips: SpannableString, block: ((result: Boolean) -> Unit)?) {
        CommonDialog.showCommonDialog(CommonDialog.DialogParam().also {
            it.content = tips
            it.leftBtn = "取消"
            it.rightBtn = "确定"
        }) { which ->
            // 0 means the confirm button was pressed
            if (which == 0) {
                block?.invoke(true)
            } else {
                block?.invoke(false)
            }
        }
    }

    /**
     * Example: A_DELIVER gives show=true with its label, while A_GO_PAY is not a key, so
     * show=false and content=null and the caller skips the dialog.
     */
    private fun needCheckAction(action: String): TipsCheckResult {
        val sourceMap = mapOf(
            "A_CANCEL_PAY" to "取消支付",
            "A_REFUND" to "申请退货/退款",
            "A_REFUND_CANCEL" to "取消退货/退款",
            "A_REFUND_CONFIRM" to "确认退货/退款",
            "A_REFUND_REJECT" to "拒绝退货/退款",
            "A_DELIVER" to "确认发货",
            "A_RECEIVED_CONFIRM" to "确认收货"
        )
        return TipsCheckResult(
            show = sourceMap.containsKey(action),
            content = sourceMap[action],
        )
    }

    internal fun updateActionState(action: String, order: OrderInfo, scene: String) {
        // A missing order number falls back to an empty string, which is still sent to the view
        // model.
        val orderNumber = order.no ?: ""
        viewModel.updateMyOrderStatus(action, orderNumber, scene) {
            // Only A_GO_PAY with code 0 or -3008 enters the payment branch; every other result,
            // including a failed A_GO_PAY, falls through to the generic toast below.
            if (it != null && action == "A_GO_PAY" && (it.code == 0 || it.code == -3008)) {
                // 立即支付
                val prepayId = it.prepayId
                if (!prepayId.isNullOrEmpty()) {
                    val parts = PurchaseHelper.decodeAndSplit(prepayId)
                    // The decoded prepay id must split into exactly three non-empty parts; the
                    // second and third are passed to startLaunchPay as partner and payment ids.
                    if (parts.size == 3 && parts[0].isNotEmpty() && parts[1].isNotEmpty() && parts[2].isNotEmpty()) {
                        val appId = parts[0]
                        val partnerId = parts[1]
                        val paymentId = parts[2]
                        // Code 0 launches payment with the prepay id and WeChat pay info, while
                        // -3008 skips launching and reports success directly.
                        if (it.code == 0) {
                            val wxPayRes = OrderCreateRes().also { res ->
                                res.prepayId = it.prepayId
                                res.wxPayInfo = it.wxPayInfo
                            }
                            PurchaseHelper.startLaunchPay(
                                partnerId,
                                paymentId,
                                it.paymentType ?: "",
                                requireActivity(),
                                wxPayRes
                            ) { errorCode, errorText ->
                                Log.w("支付结果：", "Code:$errorCode/errMsg:$errorText")
                                // A zero launch result is checked again by querying the payment
                                // status for this order; inside that callback, it refers to the
                                // query result, not the view-model result.
                                if (errorCode == 0) {
                                    // 获取支付状态
                                    PurchaseHelper.startQueryPayResult(
                                        it.paymentType ?: "", orderNumber
                                    ) {
                                        if (it.code == 0) {
                                            ToastUtils.showShort("支付成功")
                                        } else {
                                            ToastUtils.showShort(it.message)
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(errorText)
                                }
                            }
                        } else if (it.code == -3008) {
                            ToastUtils.showShort("支付成功")
                        } else {
                            ToastUtils.showShort("创建订单失败")
                        }
                    } else {
                        ToastUtils.showShort("订单解码失败")
                    }
                } else {
                    ToastUtils.showShort("创建订单失败")
                }
                // Returning here keeps the payment path from also showing the generic toast and
                // reloading the list.
                return@updateMyOrderStatus
            }

            // A server message takes priority; without one the text is chosen by code, so a null
            // result shows the failure text. Example: code 0 with an empty message shows the
            // success text.
            val tips = if (`it`?.message.isNullOrEmpty()) {
                when (`it`?.code) {
                    0 -> "操作成功"
                    else -> "操作失败"
                }
            } else {
                `it`?.message ?: "操作成功"
            }
            ToastUtils.showShort(tips)
            // Only a successful update reloads the list.
            if (`it`?.code == 0) {
                requestData()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()

        // Each observer stops the refresh spinner on any response but replaces items only when
        // code is 0, so a failed load keeps the previous rows.
        if (mRole == UserRole.Buyer) {
            viewModel.buyerOrderListRes.observe(this) { res ->
                binding.mSmartRefreshLayout.finishRefresh()
                if (res?.code == 0) {
                    items.clear()
                    items.addAll(res.list ?: emptyList())
                    adapter.notifyDataSetChanged()
                }
            }
        } else if (mRole == UserRole.Seller) {
            viewModel.sellerOrderListRes.observe(this) { res ->
                binding.mSmartRefreshLayout.finishRefresh()
                if (res?.code == 0) {
                    items.clear()
                    items.addAll(res.list ?: emptyList())
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Pull-to-refresh only re-requests; the spinner is stopped by the observer above when the
        // response arrives.
        binding.mSmartRefreshLayout.setOnRefreshListener {
            requestData()
        }
    }

    override fun initData() {
        super.initData()
        requestData()
    }

    internal fun requestData() {
        // Any scene not listed sends an empty status string.
        val status = when (mScene) {
            OrderScene.WPaying -> "pending"
            OrderScene.WDelivery -> "wfd"
            OrderScene.WRefunding -> "refunding"
            OrderScene.WReceiving -> "wfr"
            OrderScene.WReviewing -> "reviewing"
            else -> ""
        }
        if (mRole == UserRole.Buyer) {
            viewModel.getMyBuyerOrderList(status)
        } else if (mRole == UserRole.Seller) {
            viewModel.getMySellerOrderList(status)
        }
    }
}
