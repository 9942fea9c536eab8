/*
 * Shows the goods listed under one post template, passed in as a FeedItemInfo under "postInfo",
 * and lets the user filter them by price and stock, contact a seller, open a publisher page or
 * buy. initView wires the adapters and the payment flow, initEvent hooks refresh, view-model
 * results and reset, and initData loads the first page through refreshData. The last loaded list
 * is kept in items; the filter chips never change it and only hand filtered copies to the adapter.
 * A chosen game role comes back through activityResultLauncher and is passed on to whatever
 * listener is currently assigned to onGameRoleSelectedListener.
 */
package com.tellalia.jijieandroid.post

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.LoadingDialog
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.account.model.GameRole
import com.tellalia.jijieandroid.account.model.GameRoleListener
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.ActivityPostTemplateGoodsDetailLayoutBinding
import com.tellalia.jijieandroid.databinding.ItemFilterLayoutBinding
import com.tellalia.jijieandroid.home.model.FeedItemInfo
import com.tellalia.jijieandroid.home.model.TraderInfo
import com.tellalia.jijieandroid.home.view.PersonalHomePageActivity
import com.tellalia.jijieandroid.market.adapter.FilterItemBinder
import com.tellalia.jijieandroid.message.model.ChatUserRole
import com.tellalia.jijieandroid.message.model.ReceiverChatMsg
import com.tellalia.jijieandroid.payment.OrderCreateReq
import com.tellalia.jijieandroid.payment.PaymentDialog
import com.tellalia.jijieandroid.payment.PurchaseHelper
import com.tellalia.jijieandroid.post.model.GoodsDetail
import com.tellalia.jijieandroid.post.model.GoodsDetailReq
import com.tellalia.jijieandroid.post.view.Goods8001AttributeDialog
import com.tellalia.jijieandroid.post.view.adapter.GoodsTemplateItemBinder
import com.tellalia.jijieandroid.post.viewmodel.PostDetailViewModel
import com.tellalia.jijieandroid.web.WebH5Activity
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.therouter.TheRouter
import java.util.concurrent.TimeUnit

class PostTemplateGoodsDetailActivity : BaseActivity<ActivityPostTemplateGoodsDetailLayoutBinding>(),
    GameRoleListener {

    /**
     * Registered in initView, so it must be assigned before a buy dialog asks for the role list.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private val adapter = GoodsTemplateItemBinder()
    /**
     * The full list from the latest successful load; the filtering in updateFilters reads from it
     * but never changes it.
     */
    private val items: MutableList<GoodsDetail> = ArrayList()
    private var preloadData: FeedItemInfo? = null
    private val viewModel: PostDetailViewModel by lazy {
        ViewModelProvider(this)[PostDetailViewModel::class.java]
    }
    private val filterAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    /**
     * The price and stock choices are stored separately, so picking one chip keeps the other
     * chip's earlier choice in force when the list is filtered again.
     */
    private var priceFilter: Attributes8001? = null
    private var inventoryFilter: Attributes8001? = null
    override fun initView() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK result with no data intent is ignored; a missing role id becomes
                    // 0.
                    val data = result.data ?: return@registerForActivityResult
                    val gameRole = GameRole()
                    gameRole.roleId = data.getLongExtra("game_role_id", 0)
                    gameRole.roleName = data.getStringExtra("game_role_name")
                    // Does nothing while no listener has been assigned.
                    onGameRoleSelectedListener?.invoke(gameRole)
                }
            }
        preloadData = intent.getSerializableExtra("postInfo") as? FeedItemInfo
        preloadData?.let {
            binding.titleView.setTitle("来自“${it.gcName}”")
            ImageLoadUtils.loadImg(it.imgUrl ?: "", binding.itemImg)
            binding.title.text = it.title
        }
        val filterItemBinder = FilterItemBinder()
        filterItemBinder.onItemSelectListener = { item, binding ->
            Goods8001AttributeDialog.showAttrDialog(
                this@PostTemplateGoodsDetailActivity, item
            ) { confId, attributes ->
                if (confId == 3 && attributes != null) {
                    if (item.no == 6011L) {
                        updateFilters(attributes.displayName, binding, attributes)
                    } else {
                        updateFilters(attributes.displayName, binding, null, attributes)
                    }
                }
            }
        }
        filterAdapter.register(
            Attributes8001::class.java,
            filterItemBinder
        )
        binding.filterRecycleView.adapter = filterAdapter
        val priceAttr8001 = Attributes8001()
        priceAttr8001.no = 6011
        priceAttr8001.displayName = "价格"
        val inventoryAttr8001 = Attributes8001()
        inventoryAttr8001.no = 6013
        inventoryAttr8001.displayName = "库存"
        filterAdapter.items = listOf(priceAttr8001, inventoryAttr8001)
        filterAdapter.notifyDataSetChanged()
        // Contacting a seller requires login; otherwise the user is sent to the login page and
        // nothing else happens.
        adapter.onContactListener = {
            if (AppConfig.isLogin()) {
                contact(it)
            } else {
                LoginNavigator.navigateToLogin()
            }
        }
        adapter.onBuyClickListener = { item ->
            PaymentDialog.showPayment(this@PostTemplateGoodsDetailActivity, item, {
                val intent = TheRouter.build("app/page/game/role/list").createIntent(this)
                activityResultLauncher.launch(intent)
            }
            ) { confId, payInfo, dialog ->
                if (confId == 3 && payInfo != null) {
                    // Filled in by the order-created callback, so the later status query depends
                    // on that callback firing before the result callback; otherwise it queries
                    // with an empty order number.
                    var curOrderNo = ""
                    LoadingDialog.show("支付中")
                    PurchaseHelper.purchase(OrderCreateReq(payInfo.payType, payInfo.quality,payInfo.roleId,payInfo.goodsNo),this@PostTemplateGoodsDetailActivity,{orderNo->
                        Log.v("创建订单成功，订单号：",orderNo)
                        curOrderNo = orderNo
                    },{code,errMsg->
                        Log.w("支付结果：","Code:${code}/errMsg:${errMsg}")
                        // Only code 0 starts a status query; every other code hides the loading
                        // dialog and shows errMsg as it stands.
                        if(code == 0){
                            PurchaseHelper.startQueryPayResult(payInfo.payType, curOrderNo) {
                                // The payment dialog closes only after the status query answers,
                                // on success and on failure alike.
                                dialog?.dismiss()
                                if (it.code == 0) {
                                    LoadingDialog.dismiss()
                                    ToastUtils.showShort("支付成功")
                                }else{
                                    LoadingDialog.dismiss()
                                    ToastUtils.showShort("支付结果查询异常，请关注订单列表状态更新")
                                }
                            }
                        }else{
                            LoadingDialog.dismiss()
                            ToastUtils.showShort(errMsg)
                        }
                    })
                } else if (confId == 10001) {
                    val intent = Intent(this, WebH5Activity::class.java)
                    intent.putExtra("url", "https://h5.tradeapp.example/jy/terms/traderules.html")
                    startActivity(intent)
                }
            }
        }
        binding.mRecyclerView.setAdapter(adapter)
        adapter.items = items
    }

    private fun contact(it: TraderInfo?) {
        if (it != null) {
            val msg = ReceiverChatMsg()
            msg.avatar = it.avatarUrl
            msg.userId = it.userId
            msg.nickname = it.nickname
            msg.userType = ChatUserRole.User
            TheRouter.build("app/page/chat/detail")
                .withObject("receiver", msg)
                .navigation()
        } else {
            ToastUtils.showShort("对方用户信息异常")
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.mSmartRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        viewModel.goodsDetailResult.observe(this) {
            binding.mSmartRefreshLayout.finishRefresh()
            // A null or empty result keeps the current list but still stops the refresh spinner.
            if (it != null && !(it.infoList.isNullOrEmpty())) {
                it.template?.let { t -> binding.title.text = t.desc }
                items.clear()
                // Replacing items and rebinding shows the full list, so any filtered view on
                // screen is replaced by the new data.
                items.addAll(it.infoList!!)
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val page = adapter.getItem(position)
            page?.let {
                val intent = Intent(this@PostTemplateGoodsDetailActivity,PersonalHomePageActivity::class.java)
                intent.putExtra("userId",it.detail?.pubOwnerID)
                intent.putExtra("nickName",it.publisherInfo?.nickname)
                intent.putExtra("avatarUrl",it.publisherInfo?.avatarUrl)
                startActivity(intent)
            }
        }
        // Ignore repeated taps within 500 ms
        val throttle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.resetBtn.setOnClickListener {
            if (throttle.needSkip()) return@setOnClickListener
            // Rebinding the chips and clearing both stored filters brings back the full items
            // list; the next chip choice then starts from no filters.
            filterAdapter.notifyDataSetChanged()
            binding.resetBtn.visibility = View.GONE
            priceFilter = null
            inventoryFilter = null
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        super.initData()
        refreshData()
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityPostTemplateGoodsDetailLayoutBinding {
        return ActivityPostTemplateGoodsDetailLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Sends no request when the activity was opened without postInfo, so refreshing then does
     * nothing, and the spinner stays on until a result comes.
     */
    private fun refreshData() {
        preloadData?.let {
            viewModel.getGoodsDetail(
                GoodsDetailReq(
                    it.fcNo, it.gcNo, null, it.pZoneNo, it.scNo, it.zoneNo
                )
            )
        }
    }

    /**
     * Starts as null, so a role picked before anything assigns a listener is dropped.
     */
    override var onGameRoleSelectedListener: ((GameRole) -> Unit)? = null

    /**
     * Called from a chip's dialog with either a price or a stock choice. It updates the chip text,
     * stores the choice, then rebuilds the shown list from items using both stored choices.
     */
    private fun updateFilters(
        name: String? = null,
        filterBinding: ItemFilterLayoutBinding,
        price: Attributes8001? = null,
        inventory: Attributes8001? = null,
    ) {
        var queryParam = name

        if (price != null) {
            priceFilter = price
            // For example name "P", min "10" and max null give the chip text "P10~".
            queryParam += "${price.min ?: ""}~${price.max ?: ""}"
        }
        if (inventory != null) {
            inventoryFilter = inventory
            queryParam += inventory.min ?: ""
        }


        // When name is null and no choice is given, the chip, reset button and list stay
        // unchanged.
        if (queryParam != null) {
            filterBinding.name.setTextColor(ContextCompat.getColor(this, com.tellalia.core.R.color.color_007AFF))
            filterBinding.name.text = queryParam
        } else {
            return
        }
        binding.resetBtn.visibility = View.VISIBLE
        var belowPrice: Float? = null
        var abovePrice: Float? = null
        var sortAsc: Boolean? = null
        var minStock: Long? = null
        // Price option: ascending sort, descending sort, or min/max range
        if (priceFilter?.no == 60111943L) {
            sortAsc = true
        } else if (priceFilter?.no == 60111944L) {
            sortAsc = false
        } else if (priceFilter?.no == 60111945L) {
            belowPrice = if (priceFilter?.min?.toFloatOrNull() != null) {
                priceFilter!!.min!!.toFloat()
            } else {
                0f
            }
            abovePrice = priceFilter?.max?.toFloatOrNull() ?: 10000000f
        }
        if (inventoryFilter?.min!=null) {
            // A non-numeric minimum gives null, which turns the stock filter off.
            minStock = inventoryFilter?.min?.toLongOrNull()
        }
        // Works on a copy so items keeps the full list for resets and later filters. The steps run
        // in order: lower bound, upper bound, sort, then stock.
        var list = items.toList()
        // Each bound is applied when it is above zero. A missing unitPrice counts as 0.
        if (belowPrice!=null && belowPrice > 0) {
            // For example unit prices 5, 15 and null with belowPrice 10 keep only the 15, because
            // null is compared as 0.
            list = list.filter { goods->
                (goods.detail?.unitPrice?:0f) >= belowPrice
            }
        }
        if(abovePrice !=null && abovePrice > 0){
            list = list.filter { goods->
                (goods.detail?.unitPrice?:0f) <= abovePrice
            }
        }
        sortAsc?.let { asc->
            list = if(asc){
                // sortedBy puts goods with a null unitPrice first; sortedByDescending puts them
                // last.
                list.sortedBy { g->
                    g.detail?.unitPrice
                }
            }else{
                list.sortedByDescending { g->
                    g.detail?.unitPrice
                }
            }
        }
        // For example minStock 3 keeps goods whose inventory is 3 or more, and goods with no
        // inventory count as 0 and are dropped.
        minStock?.let { minStockNum->
            list = list.filter { g->
                (g.detail?.inventory?:0) >= minStockNum
            }
        }
        // The adapter gets the filtered copy, so until the next load or reset it shows this list
        // and not items.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }
}
