/*
 * Shows one goods listing. It first fills the screen from the feed card passed in the intent, then
 * asks for the full detail by goods number. When the view model delivers the detail, it fills in
 * the title, publisher, price, images, zone, category and attribute rows again. The detail kept in
 * `goods` is the state that every click handler reads, so before it arrives follow, favor and buy
 * do nothing, and ask reports a missing user. Favor and follow replies arrive through the account
 * view model's live data and also rewrite the cached id lists in UserSession. Buying opens a
 * payment dialog that can start a role picker; its result becomes a GameRole handed to
 * onGameRoleSelectedListener.
 */
package com.tellalia.jijieandroid.post

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.R
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.ColorUtils
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.TeenagerTipsDialog
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.dp
import com.tellalia.jijieandroid.account.model.GameRole
import com.tellalia.jijieandroid.account.model.GameRoleListener
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.ActivityPostGoodsDetailLayoutBinding
import com.tellalia.jijieandroid.home.model.FeedItemInfo
import com.tellalia.jijieandroid.home.model.TraderInfo
import com.tellalia.jijieandroid.home.view.PersonalHomePageActivity
import com.tellalia.jijieandroid.message.model.ChatUserRole
import com.tellalia.jijieandroid.message.model.ReceiverChatMsg
import com.tellalia.jijieandroid.payment.OrderCreateReq
import com.tellalia.jijieandroid.payment.PaymentDialog
import com.tellalia.jijieandroid.payment.PurchaseHelper
import com.tellalia.jijieandroid.post.model.GoodsDetail
import com.tellalia.jijieandroid.post.model.GoodsDetailReq
import com.tellalia.jijieandroid.post.viewmodel.PostDetailViewModel
import com.tellalia.jijieandroid.web.WebH5Activity
import com.blankj.utilcode.util.ToastUtils
import com.therouter.TheRouter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Also implements GameRoleListener, so a role chosen in the picker activity can be delivered
 * through the listener property below.
 */
class PostGoodsDetailActivity :
    BaseActivity<ActivityPostGoodsDetailLayoutBinding>(), GameRoleListener {
    /**
     * Lazy, so the ViewModel is created on first use, after the activity exists, and scoped to
     * this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(PostDetailViewModel::class.java) }
    private val accountViewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Null until a detail response with a non-empty infoList arrives; the click handlers treat
     * null as "not loaded yet".
     */
    private var goods: GoodsDetail? = null
    /**
     * The card passed by the caller under "postInfo"; it stays null when the extra is missing or
     * of another type, and then initData requests nothing.
     */
    private var preloadData: FeedItemInfo? = null

    /**
     * Only invoked from the launcher callback; this class never assigns it, so a role result is
     * dropped unless another object sets it.
     */
    override var onGameRoleSelectedListener: ((GameRole) -> Unit)? = null

    override fun initView() {

        // Launchers have to be registered before the activity reaches STARTED, so this is done
        // here rather than at click time.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) result@{ result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK with no data intent is ignored.
                    val data = result.data ?: return@result
                    val gameRole = GameRole().apply {
                        // A missing id becomes 0L and a missing name becomes null.
                        roleId = data.getLongExtra("game_role_id", 0L)
                        roleName = data.getStringExtra("game_role_name")
                    }
                    onGameRoleSelectedListener?.invoke(gameRole)
                }
            }

        // The `as?` cast yields null instead of throwing when the extra is absent or not a
        // FeedItemInfo.
        preloadData = intent.getSerializableExtra("postInfo") as? FeedItemInfo
        preloadData?.let {
            binding.titleView.setTitle("来自“${preloadData?.gcName}”")
            ImageLoadUtils.loadImg(
                it.publisher?.avatarUrl ?: "", binding.avatar
            )
            binding.nickName.text = preloadData?.publisher?.nickname
            binding.price.text = preloadData?.price
            binding.favorCount.text = "${preloadData?.favorCount}"
            binding.desc.text = preloadData?.subTitle
            // The card carries one image URL, so the banner has a single page; a null URL still
            // gives one entry, an empty string.
            binding.imgBanner.setAdapter(object : BannerImageAdapter<String>(listOf(it.imgUrl ?: "")) {
                override fun onBindView(
                    holder: BannerImageHolder, data: String, position: Int, size: Int
                ) {
                    holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    ImageLoadUtils.loadImg(data, holder.imageView)
                }

            }).setIndicator(CircleIndicator(this))
        }
    }

    /**
     * Joins the display names of the sub-attributes with "/". For example, names A, B and C give
     * "A/B/C". A null or empty list gives "".
     */
    private fun formatMultiAttrStr(attr: Attributes8001): String {
        var result = ""
        attr.sAttrs?.forEach {
            if (result.isNotEmpty()) {
                result += "/${it.displayName}"
            } else {
                result += it.displayName
            }
        }
        return result
    }

    /**
     * Resets to the default look first, because this runs again on every detail result and after a
     * follow succeeds. It then hides the button for the user's own listing or greys it out if
     * already followed. When neither user id is known, both sides are null and compare equal, so
     * the button is hidden.
     */
    private fun updateFollowState() {
        binding.follow.visibility = View.VISIBLE
        binding.follow.text = "关注"
        binding.follow.isClickable = true
        binding.follow.setTextColor(ColorUtils.getColor(R.color.color_000000))
        if (UserSession.userInfo?.userId == goods?.publisherInfo?.userId) {
            binding.follow.visibility = View.GONE
        } else if (UserSession.userInfo?.followIds?.any {
                it == goods?.publisherInfo?.userId
            } == true) {
            binding.follow.text = "已关注"
            binding.follow.isClickable = false
            binding.follow.setTextColor(ColorUtils.getColor(R.color.color_000000_10))
            binding.follow.delegate.setStrokeColor(ColorUtils.getColor(R.color.color_000000_10))
        }
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.goodsDetailResult.observe(this) { res ->
            res ?: return@observe
            // A null or empty response leaves the preloaded card content on screen.
            if (res.infoList.isNullOrEmpty()) return@observe
            goods = res.infoList.first()
            binding.titleView.setTitle("来自“${goods?.detail?.gCName}”")
            ImageLoadUtils.loadImg(
                goods?.publisherInfo?.avatarUrl ?: "", binding.avatar
            )
            binding.nickName.text = goods?.publisherInfo?.nickname
            // The detail price gets a currency sign prepended, while the preloaded price is shown
            // as given.
            binding.price.text = "¥${goods?.detail?.unitPrice}"
            binding.favorCount.text = "${goods?.detail?.favorCount}"
            binding.desc.text = goods?.detail?.desc
            updateFollowState()
            // Cleared before the check, so a repeated result cannot keep a stale selection.
            binding.favorBtn.isSelected = false
            if (UserSession.userInfo?.goodsFavorIds?.any {
                    it == goods?.detail?.goodsNo
                } == true) {
                binding.favorBtn.isSelected = true
            }

            binding.imgBanner.setAdapter(object :
                BannerImageAdapter<String>(goods?.detail?.imgUrls) {
                override fun onBindView(
                    holder: BannerImageHolder, data: String, position: Int, size: Int
                ) {
                    holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    ImageLoadUtils.loadImg(data, holder.imageView)
                }

            }).setIndicator(CircleIndicator(this))

            // For example, parent zone "S1" with zone "East" shows "S1-East"; an empty or null
            // zone shows just "S1".
            val gameZone = if (goods?.detail?.zoneName.isNullOrEmpty()) {
                ""
            } else {
                "-${goods?.detail?.zoneName}"
            }
            binding.gameZone.text = "${goods?.detail?.parentZoneName}${gameZone}"

            binding.kind.text = "${goods?.detail?.fName}/${goods?.detail?.sName}"

            // 设置属性值
            val layout = binding.attrContainer
            // Each attribute pair is anchored below the previous value view, starting from the
            // category text.
            var lastView: View? = binding.kind
            // Attributes are laid out in ascending `sort` order, and each one adds a title view
            // and a value view to the container.
            goods?.detail?.attrs?.sortedBy { it.sort }?.forEach {
                val titleView = TextView(this).apply {
                    // ConstraintSet links views by id, so every dynamically created view needs a
                    // fresh id.
                    id = View.generateViewId()
                    text = "${it.displayName}："
                    textSize = 13f
                    setTextColor(ColorUtils.getColor(R.color.color_000000_50))
                }
                val valueView = TextView(this).apply {
                    id = View.generateViewId()
                    text = formatMultiAttrStr(it)
                    textSize = 13f
                    minHeight = 15.dp
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    setTextColor(ColorUtils.getColor(R.color.color_000000))
                }
                layout.addView(titleView)
                layout.addView(valueView)
                // 使用 ConstraintSet 动态设置位置
                ConstraintSet().apply {
                    // clone copies the current constraints of all children, so applyTo keeps the
                    // rows already placed instead of dropping them.
                    clone(layout)

                    // 设置标题在 TextView 下方
                    connect(
                        titleView.id,
                        ConstraintSet.TOP,
                        lastView!!.id,
                        ConstraintSet.BOTTOM,
                        5.dp
                    )
                    // Titles are pinned to the container's start edge, so all labels line up on
                    // the left.
                    connect(
                        titleView.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                    // 宽度自适应内容
                    constrainWidth(titleView.id, ConstraintSet.WRAP_CONTENT)
                    constrainHeight(titleView.id, ConstraintSet.WRAP_CONTENT)

                    // The value starts at the title's end edge and sits on the same top line.
                    connect(
                        valueView.id,
                        ConstraintSet.START,
                        titleView.id,
                        ConstraintSet.END
                    )
                    connect(
                        valueView.id,
                        ConstraintSet.TOP,
                        titleView.id,
                        ConstraintSet.TOP
                    )
                    // Together with the width of 0 below, this stretches the value from the title
                    // to the parent's end, so long text wraps rather than overflowing.
                    connect(
                        valueView.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                    // 高度自适应内容
                    constrainHeight(valueView.id, ConstraintSet.WRAP_CONTENT)
                    //  宽度保持 0dp（约束决定宽度）
                    constrainWidth(valueView.id, 0)
                }.applyTo(layout)
                // The next title goes below this value view, not below its title, so a value that
                // wraps onto several lines pushes the next row down.
                lastView = valueView
            }

            // A missing creditColor passes an empty string with 0 as the fallback argument; the
            // same color is used for the text and the stroke.
            val color = ColorUtils.getColor(goods?.publisherInfo?.creditColor ?: "", 0)
            binding.creditLabel.setTextColor(color)
            binding.creditLabel.delegate.setStrokeColor(color).update()
            // A missing or non-positive value shows "--". For example, respHours 0 gives "--小时",
            // and rating 98 gives "98%".
            val hours =
                if ((goods?.publisherInfo?.respHours ?: 0) > 0) "${goods?.publisherInfo?.respHours}" else "--"
            val rating =
                if ((goods?.publisherInfo?.rating ?: 0) > 0) "${goods?.publisherInfo?.rating}" else "--"
            binding.deliverTime.text = "平均发货时长：${hours}小时    好评率：${rating}%"
        }

        val userInfoThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.userInfoLayout.setOnClickListener {
            if (userInfoThrottle.needSkip()) return@setOnClickListener
            val intent = Intent(this, PersonalHomePageActivity::class.java)
            // The cast selects the Serializable overload of putExtra, so a null user id can still
            // be passed.
            intent.putExtra("userId", goods?.publisherInfo?.userId as Serializable?)
            intent.putExtra("nickName", goods?.publisherInfo?.nickname)
            intent.putExtra("avatarUrl", goods?.publisherInfo?.avatarUrl)
            startActivity(intent)
        }

        val favorThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.favorBtn.setOnClickListener {
            if (favorThrottle.needSkip()) return@setOnClickListener
            if (!AppConfig.isLogin()) {
                LoginNavigator.navigateToLogin()
                return@setOnClickListener
            }
            // Nothing is sent before the detail has loaded.
            val goodsNo = goods?.detail?.goodsNo ?: return@setOnClickListener
            // The action is chosen from the current selection. The result observer reads
            // isSelected again to pick its branch, so the selection must not change until the
            // reply comes back.
            accountViewModel.favorAction(
                if (binding.favorBtn.isSelected) "unfavor" else "favor", goodsNo, "goods"
            )
        }

        accountViewModel.followActionRes.observe(this) {
            // Success needs both code 0 and a positive followedID; anything else, including a null
            // reply, shows the failure toast.
            if (it?.code == 0 && it.followedID > 0) {
                ToastUtils.showShort("关注成功")
                // Builds a new list with the new id first, followed by the previously cached ids,
                // then refreshes the button from it.
                UserSession.userInfo?.followIds =
                    arrayListOf<Long>().apply { add(it.followedID) }.apply {
                        UserSession.userInfo?.followIds?.let(::addAll)
                    }
                updateFollowState()
            } else {
                ToastUtils.showShort("关注失败")
            }
        }
        accountViewModel.favorActionRes.observe(this@PostGoodsDetailActivity) { res ->
            if (res?.code == 0 && !res.postID.isNullOrEmpty()) {
                // isSelected still holds the state before the request, so selected means an
                // unfavor was sent.
                val favorIds = UserSession.userInfo?.goodsFavorIds ?: listOf()
                if (binding.favorBtn.isSelected) {
                    // 取消收藏成功
                    ToastUtils.showShort("取消收藏成功")
                    UserSession.userInfo?.goodsFavorIds =
                        arrayListOf<String>().apply { addAll(favorIds) }.apply { remove(res.postID) }

                    binding.favorBtn.isSelected = false
                    // The count drops by one but never below 0; text that is not a number becomes
                    // 0.
                    binding.favorCount.text = (binding.favorCount.text.toString()
                        .toIntOrNull()
                        ?.let { if (it > 0) it - 1 else 0 } ?: 0).toString()
                } else {
                    // 收藏成功
                    ToastUtils.showShort("收藏成功")
                    UserSession.userInfo?.goodsFavorIds =
                        arrayListOf<String>().apply { addAll(favorIds) }.apply { add(res.postID) }
                    binding.favorBtn.isSelected = true
                    // For example, "12" becomes "13", and text that is not a number is treated as
                    // 0, giving "1".
                    binding.favorCount.text =
                        ((binding.favorCount.text.toString().toIntOrNull() ?: 0) + 1).toString()
                }
            } else {
                // 失败
                if (binding.favorBtn.isSelected) {
                    // 取消收藏失败
                    ToastUtils.showShort("取消收藏失败")
                } else {
                    // 收藏失败
                    ToastUtils.showShort("收藏失败")
                }
            }
        }

        val followThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.follow.setOnClickListener {
            if (followThrottle.needSkip()) return@setOnClickListener
            if (!AppConfig.isLogin()) {
                LoginNavigator.navigateToLogin()
                return@setOnClickListener
            }
            // Without publisher info, no request is made.
            goods?.publisherInfo?.let {
                accountViewModel.followAction("follow", it.userId)
            }
        }

        val buyThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.buyBtn.setOnClickListener {
            if (buyThrottle.needSkip()) return@setOnClickListener
            // Teenager accounts are stopped before anything else; unlike favor, follow and ask,
            // this path has no login check of its own.
            if (UserSession.isTeenager()) {
                TeenagerTipsDialog.showTip()
                return@setOnClickListener
            }
            goods?.let {
                // The first lambda opens the role picker through the registered launcher, and the
                // picked role comes back through the launcher callback.
                PaymentDialog.showPayment(this, it, {
                    // 打开游戏角色选择页面
                    val intent = TheRouter.build("app/page/game/role/list").createIntent(this)
                    activityResultLauncher.launch(intent)
                }) { code, res, dialog ->
                    if (code == 3 && res != null) {
                        // Set by the order-created callback and read by the payment-result
                        // callback, so the query relies on the order callback having run first.
                        var orderNo = ""
                        // 支付
                        PurchaseHelper.purchase(
                            OrderCreateReq(
                                res.payType,
                                res.quality,
                                res.roleId,
                                res.goodsNo
                            ), this, {
                                Log.v("创建订单成功，订单号：", it)
                                orderNo = it
                            }) { payCode, errMsg ->
                            Log.w("支付结果：", "Code:$payCode/errMsg:${errMsg}")
                            // On payCode 0, the order is queried and the dialog is dismissed only
                            // when that query replies; any other payCode shows errMsg and leaves
                            // the dialog open.
                            if (payCode == 0) {
                                PurchaseHelper.startQueryPayResult(
                                    res.payType,
                                    orderNo
                                ) { orderQueryRes ->
                                    dialog?.dismiss()
                                    if (orderQueryRes.code == 0) {
                                        ToastUtils.showShort("支付成功")
                                    } else {
                                        ToastUtils.showShort(orderQueryRes.message)
                                    }
                                }
                            } else {
                                ToastUtils.showShort(errMsg)
                            }
                        }
                    } else if (code == 10001) {
                        // 交易规则
                        val intent = Intent(this, WebH5Activity::class.java)
                        // The rules page is opened in the in-app web activity through its "url"
                        // extra.
                        intent.putExtra(
                            "url",
                            "https://h5.tradehub.example/terms/traderules.html"
                        )
                        startActivity(intent)
                    }
                }
            }
        }

        val askThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.askBtn.setOnClickListener {
            // Checks run in order: throttle, then teenager restriction, then login, and only then
            // the chat page.
            if (askThrottle.needSkip()) return@setOnClickListener
            if (UserSession.isTeenager()) {
                TeenagerTipsDialog.showTip()
                return@setOnClickListener
            }
            if (!AppConfig.isLogin()) {
                LoginNavigator.navigateToLogin()
                return@setOnClickListener
            }
            // Before the detail loads, the publisher is null, and contact shows its error toast.
            contact(goods?.publisherInfo)
        }
    }

    /**
     * Builds the chat receiver from the trader's avatar, id and nickname, marks it as a User role,
     * and routes to the chat detail page.
     */
    private fun contact(trader: TraderInfo?) {
        trader ?: run {
            ToastUtils.showShort("对方用户信息异常")
            return
        }
        TheRouter.build("app/page/chat/detail").withObject(
            "receiver",
            ReceiverChatMsg().apply {
                avatar = trader.avatarUrl
                userId = trader.userId
                nickname = trader.nickname
                userType = ChatUserRole.User
            }).navigation()
    }

    override fun initData() {
        super.initData()
        preloadData?.let {
            // The `return` inside the lambda exits initData when the card has no goods number; all
            // other request fields are sent as 0L.
            viewModel.getGoodsDetail(GoodsDetailReq(0L, 0L, it.goodsNo ?: return, 0L, 0L, 0L))
        }
    }

    /**
     * Called by BaseActivity to create the view binding used as `binding` throughout.
     */
    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityPostGoodsDetailLayoutBinding {
        return ActivityPostGoodsDetailLayoutBinding.inflate(layoutInflater)
    }
}
