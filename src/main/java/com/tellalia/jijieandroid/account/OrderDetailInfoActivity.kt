/*
 * Shows one order's details and lets the user contact the other party or copy order fields. The
 * router injects the order and the viewer's role by name. initView fills the layout from that
 * order, and initEvent wires the buttons. The role decides both which party's name and game role
 * are shown and whom the contact button opens a chat with. If no order is injected, the layout
 * keeps its defaults.
 */
package com.tellalia.jijieandroid.account

import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.toColor
import com.tellalia.jijieandroid.account.model.OrderInfo
import com.tellalia.jijieandroid.account.view.UserRole
import com.tellalia.jijieandroid.databinding.ActivityOrderDetailInfoBinding
import com.tellalia.jijieandroid.home.model.TraderInfo
import com.tellalia.jijieandroid.message.model.ChatUserRole
import com.tellalia.jijieandroid.message.model.ReceiverChatMsg
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.therouter.TheRouter
import com.therouter.router.Autowired
import java.util.concurrent.TimeUnit

class OrderDetailInfoActivity : BaseActivity<ActivityOrderDetailInfoBinding>() {
    /**
     * Injected by name "OrderInfo"; when absent it stays null and initView sets nothing.
     */
    @JvmField
    @Autowired(name = "OrderInfo")
    public var orderInfo: OrderInfo? = null

    /**
     * Injected by name "Role"; a null or unmatched role leaves the party labels unset and makes
     * the contact button do nothing.
     */
    @JvmField
    @Autowired(name = "Role")
    public var role: UserRole? = null

    override fun initView() {
        orderInfo?.run {
            binding.orderStatus.text = this.statusDesc
            // If toColor returns null, the status keeps the layout's default text color.
            this.statusColor?.also {
                it.toColor()?.let { color -> binding.orderStatus.setTextColor(color) }
            }
            // A deliverType that matches none of the three types leaves the trade type text
            // unchanged.
            if (deliverType == DeliverType.NeedNotDelivery.type) {
                binding.tradeTypeContent.text = DeliverType.NeedNotDelivery.content
            } else if (deliverType == DeliverType.NoFeeDelivery.type) {
                binding.tradeTypeContent.text = DeliverType.NoFeeDelivery.content
            } else if (deliverType == DeliverType.FeeDelivery.type) {
                binding.tradeTypeContent.text = DeliverType.FeeDelivery.content
            }
            ImageLoadUtils.loadImg(imgUrl.orEmpty(), binding.itemImg)
            ImageLoadUtils.loadImg(seller?.avatarUrl.orEmpty(), binding.avatar)
            binding.nickName.text = seller?.nickname
            binding.attrLabel.text = zone
            binding.title.text = scName
            binding.subTitle.text = desc
            binding.totalAmount.text = "¥ $totalAmount"
            binding.buyCount.text = "x $quantity"
            binding.unitPrice.text = "¥ $unitPrice"
            // Hidden first, so the payment type only appears when paymentType is non-null.
            binding.payType.isVisible = false
            paymentType?.let {
                binding.payType.text = this@run.payType()
                binding.payType.isVisible = true
            }
            // The title and amount come from the order's own pair, and a non-null paymentAmount
            // then replaces the amount, for example 12.5 shows as "¥ 12.5".
            this.orderPayDesc().apply {
                binding.payRefundTitle.text = first
                binding.payRefundAmount.text = second
            }
            paymentAmount?.let {
                binding.payRefundAmount.text = "¥ $it"
            }

            // Compared by identity, so only these two role instances switch the labels to buyer or
            // seller wording.
            if (role === UserRole.Seller) {
                binding.orderNickTip.text = "买家名称"
                binding.gameRoleTip.text = "收货角色"
                binding.contact.text = "联系买家"
                binding.orderNickName.text = buyer?.nickname
                binding.gameRole.text = buyer?.roleName
            } else if (role === UserRole.Buyer) {
                binding.orderNickTip.text = "卖家名称"
                binding.gameRoleTip.text = "发货角色"
                binding.contact.text = "联系卖家"
                binding.orderNickName.text = seller?.nickname
                binding.gameRole.text = seller?.roleName
            }
            binding.orderNo.text = no
            binding.orderTime.text = createdTime
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Each button ignores repeated taps within 500 ms
        val contactThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        // Picks the counterpart: a seller chats with the buyer, and a buyer chats with the seller.
        binding.contact.setOnClickListener {
            if (contactThrottle.needSkip()) return@setOnClickListener
            if (role === UserRole.Seller) {
                contact(orderInfo?.buyer)
            } else if (role === UserRole.Buyer) {
                contact(orderInfo?.seller)
            }
        }
        val orderNoCopyThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        // Copies the text currently shown, so it relies on initView having filled the order number
        // first.
        binding.orderNoCopy.setOnClickListener {
            if (orderNoCopyThrottle.needSkip()) return@setOnClickListener
            ToastUtils.showShort("复制成功")
            ClipboardUtils.copyText(binding.orderNo.text)
        }
        val gameRoleCopyThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        // Copies the displayed game role, which is the buyer's or the seller's depending on the
        // role.
        binding.gameRoleCopy.setOnClickListener {
            if (gameRoleCopyThrottle.needSkip()) return@setOnClickListener
            ToastUtils.showShort("复制成功")
            ClipboardUtils.copyText(binding.gameRole.text)
        }
    }

    /**
     * Builds a chat receiver from the trader's avatar, id and nickname, then routes to the chat
     * page under the "receiver" key. A null trader shows an error toast instead.
     */
    private fun contact(trader: TraderInfo?) {
        trader?.let {
            val msg = ReceiverChatMsg()
            msg.avatar = it.avatarUrl
            msg.userId = it.userId
            msg.nickname = it.nickname
            msg.userType = ChatUserRole.User
            TheRouter.build("app/page/chat/detail")
                .withObject("receiver", msg)
                .navigation()
        } ?: ToastUtils.showShort("对方用户信息异常")
    }

    /**
     * Supplies the view binding that the base class uses for this screen.
     */
    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityOrderDetailInfoBinding {
        return ActivityOrderDetailInfoBinding.inflate(layoutInflater)
    }

}
