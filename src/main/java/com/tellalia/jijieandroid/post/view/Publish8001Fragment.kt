/*
 * Lets the user fill in and publish a goods listing for category 8001, with the input form
 * changing to fit the selected goods type. initView fills two category lists from GlobalBizConfig
 * and selects the first entry of each. Each type selection calls updateHeaderInfo, which swaps in
 * one of six description templates and shows or hides form sections. Public fields hold the
 * template data; the template binders and publish read them. publish checks those fields and the
 * form inputs in a fixed order, builds a GoodsPublishReq and hands it to PublishViewModel, and
 * initEvent closes the activity when the result reports success.
 */
package com.tellalia.jijieandroid.post.view

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.ColorUtils
import com.tellalia.core.utils.EasyLocationCoroutine.CityLocation
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.MMKVUtil
import com.tellalia.core.utils.postUI
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.model.GameRole
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.common.model.Category
import com.tellalia.jijieandroid.common.model.Category8001
import com.tellalia.jijieandroid.common.model.GlobalBizConfig
import com.tellalia.jijieandroid.databinding.FragmentPublish8001LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate1LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate2LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate3LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate4LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate5LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate6LayoutBinding
import com.tellalia.jijieandroid.home.model.HomeReqLocation
import com.tellalia.jijieandroid.post.model.GoodsPublishReq
import com.tellalia.jijieandroid.post.view.adapter.FCategoryItemBinder
import com.tellalia.jijieandroid.post.view.adapter.GCategoryItemBinder
import com.tellalia.jijieandroid.post.viewmodel.PublishViewModel
import com.tellalia.jijieandroid.web.WebH5Activity
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/*
* @Description: 模版发布-8001
 */
class Publish8001Fragment : BaseFragment<FragmentPublish8001LayoutBinding>(), Publish {

    /**
     * Created on first use and scoped to this fragment, so publish and the goodsPublishRes
     * observer in initEvent work on the same instance.
     */
    private val viewModel: PublishViewModel by lazy {
        ViewModelProvider(this)[PublishViewModel::class.java]
    }

    /**
     * Shows the top-level categories. Only Category items are registered, with
     * GCategoryItemBinder.
     */
    private val gAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    private val fAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }

    /**
     * Set to the first top-level category in initView and never changed after that here. publish
     * only proceeds when its no is 8001.
     */
    private var selectedGCategory: Category? = null // 大类
    var selectedFCategory: Category8001? = null // 类型

    //-------------------------各个模板用到的数据
    var selectedParentZone: Attributes8001? = null
    /**
     * Public so that code outside this class can set them. publish copies the zone fields into the
     * request, and for any type other than 1004 it requires selectedZone.no to be above zero.
     */
    var selectedZone: Attributes8001? = null
    /**
     * Set only by the activity result handler registered in onViewCreated. For types other than
     * 1004, publish needs its roleId to be above zero.
     */
    private var selectedRole: GameRole? = null
    var selectedKind: Category8001? = null
    var goodsDesc: String? = null
    /**
     * Uploaded cover images. They replace the default cover only for types whose number starts
     * with "1002", and publish requires at least one for those types.
     */
    var goodsImgUrls: List<String>? = null
    var serviceAgreed = false
    /**
     * Read by the template 2 to 6 binders through attribute numbers 6001 to 6010. publish passes
     * it through formatAttrsName, which rewrites the objects in place.
     */
    var selectedAttrs: List<Attributes8001>? = null

    /**
     * Called with the top-level category name each time the view lifecycle reaches onResume.
     */
    var onCategoryUpdateListener: ((String?) -> Unit)? = null

    override fun viewBindingInflate(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentPublish8001LayoutBinding {
        return FragmentPublish8001LayoutBinding.inflate(layoutInflater)
    }

    /**
     * The launcher is registered here, not in initView, and is lateinit. Any launch before this
     * method runs throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化 startActivityForResult contract
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // 处理成功的结果
                    val data = result.data
                    // A missing role id extra gives 0L, which publish rejects as "no role
                    // selected". The role name goes to the label as it is, even when it is null.
                    if (data != null) {
                        // 从data获取结果数据
                        val gameRole = GameRole()
                        selectedRole = gameRole
                        gameRole.roleId = data.getLongExtra("game_role_id", 0L)
                        gameRole.roleName = data.getStringExtra("game_role_name")
                        binding.roleName.text = gameRole.roleName
                    }
                }
            }
    }

    private var location: CityLocation? = null

    /**
     * The cached location is only replaced when a non-null value arrives. A null refresh keeps the
     * last known address on screen.
     */
    override fun updateLocation(loc: CityLocation?) {
        if (loc != null) {
            location = loc
            updateLocationUI()
        } else {
            updateLocationUI()
        }
    }

    // 切到主线程刷新定位文案
    private fun updateLocationUI() {
        postUI({
            if (binding.switchBtn.isChecked) {
                val cityTxt = location?.city ?: ""
                val detailTxt = location?.address ?: ""
                var finalTxt = (cityTxt + detailTxt)
                // When both city and address are missing or empty, the placeholder is shown
                // instead of blank text. This happens only while the switch is on.
                if (finalTxt.isEmpty()) {
                    finalTxt = "位置获取中..."
                }
                binding.locationCity.text = finalTxt
            } else {
                binding.locationCity.text = ""
            }
        })
    }


    /**
     * Assigned in onViewCreated. It returns the chosen role through the "game_role_id" and
     * "game_role_name" extras.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Each check returns after its own toast, so the user sees only the first failing rule. The
     * order is: category, kind, description, price, stock, zone and role, minimum quantity, cover,
     * agreement, then login. Login is checked last, so a user who is not logged in is only sent to
     * login once the form is valid.
     */
    override fun publish() {
        /*
            1.再验证各个数据是否合法
            2.有设置扩展数据 或者 参数的 要保证正确
            3.最后再组装 请求参数 发送请求发布
         */
        // 规则数据
        val gCategory = selectedGCategory
        // Any top-level category other than 8001, including none, stops here.
        if (gCategory == null || gCategory.no != 8001L) {
            ToastUtils.showLong("此分类发布功能暂未开放")
            return
        }
        val fCategory = selectedFCategory
        if (fCategory == null || gCategory.no <= 0) {
            ToastUtils.showLong("当前未选中任何有效的类别")
            return
        }

        // Clearing selectedKind on a type change makes this check fail until a kind of the new
        // type is chosen.
        val kind = selectedKind
        if (kind == null || kind.no <= 0) {
            ToastUtils.showLong("请选择饰品类型")
            return
        }

        val desc = goodsDesc
        if (desc.isNullOrEmpty()) {
            ToastUtils.showLong("请填写商品信息")
            return
        }

        // 1.价格
        val priceStr = binding.priceCount.text.toString()
        // toFloatOrNull rejects empty or non-numeric text before toFloat runs, so toFloat cannot
        // throw here. For example, "0" and "-3" parse but fail the > 0 test.
        if (priceStr.toFloatOrNull() == null || priceStr.toFloat() <= 0f) {
            ToastUtils.showLong("请填写有效的价格")
            return
        }

        // 2.库存
        val inventoryStr = binding.inventoryCurrentCount.text.toString()
        if (inventoryStr.toIntOrNull() == null || inventoryStr.toInt() <= 0) {
            ToastUtils.showLong("库存数量不能小于1")
            return
        }
        // Type 1004 skips the zone and role check. Its request later clears those fields.
        if (fCategory.no != 1004L) {
            val zone = selectedZone
            val role = selectedRole
            // The toast names whichever of the two is missing. A valid zone with no role asks for
            // the role, and every other failure asks for the zone.
            if (zone == null || zone.no <= 0L || role == null || role.roleId <= 0L) {
                if (zone != null && zone.no > 0L) {
                    ToastUtils.showLong("请选择发货角色")
                } else {
                    ToastUtils.showLong("请选择游戏区服")
                }
                return
            }
        }

        // 3.起售数量
        if (fCategory.no.toString().startsWith("1001")) {
            // The match uses the string prefix of the number, so both 1001 and any longer number
            // beginning with "1001" need a minimum quantity. Because the TextWatcher in initEvent
            // resets non-integer text to "1", mostly "0" reaches this toast.
            val minCountStr = binding.currentCount.text.toString()
            if (minCountStr.toIntOrNull() == null || minCountStr.toInt() <= 0) {
                ToastUtils.showLong("起售数量不能小于1")
                return
            }
        }
        // 4.封面图
        if (fCategory.no.toString().startsWith("1002")) {
            // Covers 1002 and every longer number starting with "1002", such as 100210001.
            if (goodsImgUrls.isNullOrEmpty()) {
                ToastUtils.showLong("请先上传封面图")
                return
            }
        }

        // 5.协议
        if (!binding.checkbox.isSelected) {
            // The checkbox's selected flag serves as the agreement state. initView loads it from
            // MMKV, and the terms click listener toggles it.
            ToastUtils.showLong("请先阅读并同意《出售服务协议》")
            return
        }

        // 6.检测登录
        if (!AppConfig.isLogin()) {
            // Nothing is sent when not logged in, and the filled form stays as it is.
            LoginNavigator.navigateToLogin()
            return
        }

        // 发送请求了
        val req = GoodsPublishReq()

        // 商品大类
        req.apply {
            // The request starts with the values shared by every type. The branches below
            // overwrite only the fields that depend on the type.
            deliverType = 1 //默认传1
            pubType = 101
            gCName = gCategory.displayName
            gCNo = gCategory.no
            // 商品类型
            fName = fCategory.displayName
            fCNo = fCategory.no
            // 库存
            inventory = binding.inventoryCurrentCount.text.toString().toIntOrNull() ?: 0
            // 价格
            unitPrice = binding.priceCount.text.toString().toFloatOrNull() ?: 0f
            // 发货名字
            senderName = selectedRole?.roleName
            // Types that skip the role check (1004) have no role selected, so these fall back to
            // null and 0L. The 1004 branch also clears them explicitly.
            senderID = selectedRole?.roleId ?: 0L
            // 5. 商品信息
            this.desc = goodsDesc

            // 大区
            parentZoneName = selectedParentZone?.displayName
            parentZoneNo = selectedParentZone?.no ?: 0L
            // 小区
            zoneName = selectedZone?.displayName
            zoneNo = selectedZone?.no ?: 0L
            // 所在城市
            if (location != null && binding.switchBtn.isChecked) {
                // pLocation is set only once a non-null location has arrived and the switch is on.
                // The fourth field is sent as "".
                pLocation = HomeReqLocation(
                    location!!.address, location!!.city, "", location!!.lat, location!!.lng
                )
            }
            // 饰品类型
            sName = selectedKind?.displayName
            sCNo = selectedKind?.no ?: 0L

            // 默认使用饰品类型的图片作为封面
            imgUrls = listOf(selectedKind?.imgUrl ?: "") // 只放了一个封面图

            // -----------------------------------------一顿逻辑判断，将那些模板特有的那部分数据单独修改掉
            if (fCategory.no.toString().startsWith("1002")) {
                // 上传的封面图和属性
                imgUrls = goodsImgUrls
                // For 1002-prefixed types, the selected kind's image is replaced by the uploaded
                // list. The attribute display names get their placeholders filled in before
                // sending.
                attrs = formatAttrsName(selectedAttrs)
            } else {
                // A 1001-prefixed type sends minQuantity. Every other type leaves it at the value
                // GoodsPublishReq gives it.
                if (fCategory.no.toString().startsWith("1001")) {
                    // 起售数量
                    minQuantity = binding.currentCount.text.toString().toIntOrNull() ?: 0
                } else if (fCategory.no == 1004L) {
                    // 1004：饰品类型写入大区字段，清空小区和发货角色
                    if (selectedKind != null) {
                        parentZoneName = selectedKind?.displayName
                        parentZoneNo = selectedKind?.no ?: 0L
                    }
                    zoneName = null
                    zoneNo = 0L
                    senderName = null
                    senderID = 0L
                }
            }

        }

        // The result comes back through viewModel.goodsPublishRes, which initEvent observes.
        viewModel.publishGoods(req)
    }

    /**
     * Fills "#" placeholders in each sub-attribute's displayName and changes the objects in place,
     * so selectedAttrs changes too. inputType 1 puts max into the first "#". For example, "# 件"
     * with max "5" gives "5 件". inputType 2 puts min into the first "#" and then max into the next
     * one, so "#-#" with min 1 and max 3 gives "1-3". A null bound puts "#" back, and other input
     * types keep their names.
     */
    private fun formatAttrsName(sourceAttrs: List<Attributes8001>?): List<Attributes8001>? {
        sourceAttrs?.forEach { attr ->
            attr.sAttrs?.forEach { subItem ->
                subItem.displayName =
                    if (subItem.inputType == 1) subItem.displayName?.replaceFirst(
                        "#", subItem.max ?: "#"
                    ) else if (subItem.inputType == 2) subItem.displayName?.replaceFirst(
                        "#", subItem.min ?: "#"
                    )?.replaceFirst("#", subItem.max ?: "#") else subItem.displayName
            }
        }

        // Returns the same list it was given, or null when it was given null.
        return sourceAttrs
    }

    /**
     * The top-level list is built before the type list because the default types come from the
     * first top-level category's sCategory. The final updateHeaderInfo call runs after both
     * defaults are set, so the first template matches the default type.
     */
    override fun initView() {
        super.initView()

        // Restores the saved agreement state. serviceAgreed copies it only at this point.
        binding.checkbox.isSelected = MMKVUtil.getBoolean("publish_sale_terms_has_read")
        serviceAgreed = binding.checkbox.isSelected

        gAdapter.register(Category::class.java, GCategoryItemBinder())
        binding.gCategoryRecycleView.adapter = gAdapter

        val categoryData = mutableListOf<Category>()
        // Every entry is first marked not selected, so only the first one ends up selected. An
        // empty or missing config leaves selectedGCategory null, and publish will then refuse.
        GlobalBizConfig.globalConfigRes?.fCategory?.forEach {
            it.selected = false
            categoryData.add(it)
        }
        if (categoryData.isNotEmpty()) {
            categoryData.first().selected = true
            selectedGCategory = categoryData.first()
        }
        gAdapter.items = categoryData
        gAdapter.notifyDataSetChanged()

        // fCAdapter
        val fItemBinder = FCategoryItemBinder()
        // On every type click, the selection is set, the header and template are rebuilt, and then
        // the selected flags in the list are redrawn.
        fItemBinder.onItemSelectedListener = { item ->
            selectedFCategory = item
            // Kinds belong to one type; the header below asks for a kind of the new type again.
            selectedKind = null

            updateHeaderInfo()

            val categoryS2List = mutableListOf<Category8001>()
            var scrollToIndex = -1
            for (data in fAdapter.items.withIndex()) {
                // Items that are not Category8001 are left out of the rebuilt list.
                val category8001 = data.value as? Category8001
                if (category8001 != null) {
                    // An item with no 0 never matches, so selecting it clears every highlight and
                    // does not scroll.
                    if (item.no != 0L && item.no == category8001.no) {
                        scrollToIndex = data.index
                        category8001.selected = true
                    } else {
                        category8001.selected = false
                    }
                    categoryS2List.add(category8001)
                }
            }
            fAdapter.items = categoryS2List
            fAdapter.notifyDataSetChanged()

            if (scrollToIndex >= 0) {
                // Scrolls only when the clicked type was found in the current list.
                binding.fCategoryRecycleView.smoothScrollToPosition(scrollToIndex)
            }
        }
        fAdapter.register(Category8001::class.java, fItemBinder)
        binding.fCategoryRecycleView.adapter = fAdapter

        // Fills the type list from the first top-level category and selects its first type as
        // selectedFCategory.
        val categoryS2List = mutableListOf<Category8001>()
        if (categoryData.isNotEmpty()) {
            categoryData.first().sCategory?.forEach {
                it.selected = false
                categoryS2List.add(it)
            }
            // Runs whenever the top-level list is not empty, whether or not sCategory had any
            // entries.
            categoryS2List.first().selected = true
            selectedFCategory = categoryS2List.first()
        }

        fAdapter.items = categoryS2List
        fAdapter.notifyDataSetChanged()

        // Tied to the view lifecycle, so the observer goes away with the view.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                Log.d("Publish8001Fragment", "Publish8001FragmentVisible")
                // Reports the top-level category name again on each resume, so the listener sees
                // it whenever this page becomes visible.
                onCategoryUpdateListener?.invoke(selectedGCategory?.displayName)
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d("Publish8001Fragment", "Publish8001FragmentInVisible")
            }
        })

        // Sets up the header, the template and section visibility for the default type chosen
        // above.
        updateHeaderInfo()
    }

    /**
     * Uses only the first attribute group's sub-attributes. It fills the same "#" placeholders as
     * formatAttrsName but does not change the objects, and joins the results with "/". For
     * example, sub-items "a" and "b" give "a/b".
     */
    private fun formatMultiAttrStr(selectedAttrs8001: List<Attributes8001>): String {
        var formatStr = ""
        selectedAttrs8001.first().sAttrs?.forEach { sItem ->
            val dStr = if (sItem.inputType == 1) sItem.displayName?.replaceFirst(
                "#", sItem.max ?: "#"
            ) else if (sItem.inputType == 2) sItem.displayName?.replaceFirst(
                "#", sItem.min ?: "#"
            )?.replaceFirst("#", sItem.max ?: "#") else sItem.displayName
            // The separator goes in only after the first part, so the result has no leading "/".
            if (formatStr.isNotEmpty()) {
                formatStr += "/$dStr"
            } else {
                formatStr += dStr
            }
        }
        return formatStr
    }

    /**
     * Shows the first sub-attribute's name from the first group, or "" when there are no
     * sub-attributes.
     */
    private fun formatRadioAttrStr(selectedAttrs8001: List<Attributes8001>): String {
        return selectedAttrs8001.first().sAttrs?.takeIf { it.isNotEmpty() }?.firstOrNull()?.displayName ?: ""
    }

    /**
     * Binds the default description template. Types 1003 and 1004 change its title and hint text.
     */
    fun updateItemGoodsDescTemplate1(it: View): ItemGoodsDescTemplate1LayoutBinding {
        val binding = ItemGoodsDescTemplate1LayoutBinding.bind(it)
        binding.apply {
            titleTips.text = "商品信息"
            goodsDesc.hint = "商品描述"
            goodsDesc.setText(this@Publish8001Fragment.goodsDesc)

            // The number is converted to Int for the when. Types other than 1003 and 1004 keep the
            // defaults set above.
            when (selectedFCategory?.no?.toInt()) {
                1003 -> {
                    titleTips.text = "服务信息"
                    goodsDesc.hint = "服务描述"
                }

                1004 -> {
                    titleTips.text = "账号信息"
                    goodsDesc.hint = "账号描述"
                }
            }
        }
        return binding
    }

    /**
     * Each attribute field is filled only when selectedAttrs has an entry with that number. 6001
     * and 6002 show a single choice, and 6003 to 6005 show a list joined with "/".
     */
    fun updateItemGoodsDescTemplate2(it: View): ItemGoodsDescTemplate2LayoutBinding {
        val binding = ItemGoodsDescTemplate2LayoutBinding.bind(it)
        binding.apply {
            goodsDescContent.text = this@Publish8001Fragment.goodsDesc

            // When no entry matches, the field keeps its layout text.
            selectedAttrs?.filter { item -> item.no == 6001L }?.let {
                if (it.isNotEmpty()) binding.attr8001KongContent.text = formatRadioAttrStr(it)
            }
            selectedAttrs?.filter { item -> item.no == 6002L }?.let {
                if (it.isNotEmpty()) binding.attr8001QualityContent.text = formatRadioAttrStr(it)
            }
            selectedAttrs?.filter { item -> item.no == 6003L }?.let {
                if (it.isNotEmpty()) binding.attr8001BaseContent.text = formatMultiAttrStr(it)
            }
            selectedAttrs?.filter { item -> item.no == 6004L }?.let {
                if (it.isNotEmpty()) binding.attr8001WordContent.text = formatMultiAttrStr(it)
            }
            selectedAttrs?.filter { item -> item.no == 6005L }?.let {
                if (it.isNotEmpty()) binding.attr8001EquipmentContent.text = formatMultiAttrStr(it)
            }
        }
        return binding
    }

    /**
     * Binding for template 3. It shows attribute 6001 as a single choice and 6004 as a "/"-joined
     * list.
     */
    fun updateItemGoodsDescTemplate3LayoutBinding(it: View): ItemGoodsDescTemplate3LayoutBinding {
        val binding = ItemGoodsDescTemplate3LayoutBinding.bind(it)
        binding.apply {
            goodsDescContent.text = this@Publish8001Fragment.goodsDesc

            selectedAttrs?.filter { item -> item.no == 6001L }?.let {
                if (it.isNotEmpty()) binding.attr8001KongContent.text = formatRadioAttrStr(it)
            }
            selectedAttrs?.filter { item -> item.no == 6004L }?.let {
                if (it.isNotEmpty()) binding.attr8001WordContent.text = formatMultiAttrStr(it)
            }
        }
        return binding
    }

    /**
     * Binding for template 4. It shows only attribute 6010, as a single choice.
     */
    fun updateItemGoodsDescTemplate4(it: View): ItemGoodsDescTemplate4LayoutBinding {
        val binding = ItemGoodsDescTemplate4LayoutBinding.bind(it)
        binding.apply {
            goodsDescContent.text = this@Publish8001Fragment.goodsDesc

            selectedAttrs?.filter { item -> item.no == 6010L }?.let {
                if (it.isNotEmpty()) binding.attr8001GradeContent.text = formatRadioAttrStr(it)
            }
        }
        return binding
    }

    /**
     * Binding for template 5. It shows 6002 and 6006 as single choices and 6004 as a list.
     */
    fun updateItemGoodsDescTemplate5(it: View): ItemGoodsDescTemplate5LayoutBinding {
        val binding = ItemGoodsDescTemplate5LayoutBinding.bind(it)
        binding.apply {
            goodsDescContent.text = this@Publish8001Fragment.goodsDesc

            selectedAttrs?.filter { item -> item.no == 6002L }?.let {
                if (it.isNotEmpty()) binding.attr8001QualityContent.text = formatRadioAttrStr(it)
            }
            selectedAttrs?.filter { item -> item.no == 6006L }?.let {
                if (it.isNotEmpty()) binding.attr8001IsVerifyContent.text = formatRadioAttrStr(it)
            }
            selectedAttrs?.filter { item -> item.no == 6004L }?.let {
                if (it.isNotEmpty()) binding.attr8001WordContent.text = formatMultiAttrStr(it)
            }
        }
        return binding
    }

    /**
     * Binding for template 6. It shows attributes 6007, 6008 and 6009, each as a single choice.
     */
    fun updateItemGoodsDescTemplate6(it: View): ItemGoodsDescTemplate6LayoutBinding {
        val binding = ItemGoodsDescTemplate6LayoutBinding.bind(it)
        binding.apply {
            goodsDescContent.text = this@Publish8001Fragment.goodsDesc

            selectedAttrs?.filter { item -> item.no == 6007L }?.let {
                if (it.isNotEmpty()) binding.attr8001RoleContent.text = formatRadioAttrStr(it)
            }
            selectedAttrs?.filter { item -> item.no == 6008L }?.let {
                if (it.isNotEmpty()) binding.attr8001HuaContent.text = formatRadioAttrStr(it)
            }
            selectedAttrs?.filter { item -> item.no == 6009L }?.let {
                if (it.isNotEmpty()) binding.attr8001SceneContent.text = formatRadioAttrStr(it)
            }
        }
        return binding
    }

    //动态内容头部更新
    private fun updateHeaderInfo() {
        // Rebuilds the part of the form that depends on the type from selectedFCategory. It is
        // called from initView and from each type click. A null type loads an empty image URL and
        // shows "请选择" with no type name.
        val categoryS2 = selectedFCategory
        var imgUrl: String? = categoryS2?.imgUrl
        ImageLoadUtils.loadImg(
            imgUrl ?: "",
            this.binding.goods
        )
        // imgUrl is reused here to hold the type name for the header prompt.
        imgUrl = categoryS2?.displayName ?: ""
        binding.name.text = "请选择$imgUrl"

        // 根据类别加载对应的视图
        // 默认模版 1 3 4用这个
        var contentView: View = replaceDynamicView(R.layout.item_goods_desc_template_1_layout)
        // Template 1 is always inflated and wired first. The when below replaces it for the listed
        // type numbers, so 1003, 1004 and any type not listed keep template 1.
        updateItemGoodsDescTemplate1(contentView).apply {
            // The listener gets a 500 ms throttle, this fragment, the binding, and the inflated
            // view wrapped in a Ref.ObjectRef.
            postEdit.setOnClickListener(Publish8001FragmentDescClick(UUThrottle(500, TimeUnit.MILLISECONDS), this@Publish8001Fragment, this, Ref.ObjectRef<View>().also { it.element = contentView }))
        }

        // Matches the whole type number, with no prefix match. A 1002-prefixed number other than
        // these five keeps template 1.
        when (selectedFCategory?.no?.toInt()) {
            1002 -> {
                contentView = replaceDynamicView(R.layout.item_goods_desc_template_2_layout)
                updateItemGoodsDescTemplate2(contentView).apply {
                    postEdit.setOnClickListener(Template2DescClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), this@Publish8001Fragment, this, Ref.ObjectRef<View>().also { it.element = contentView }))
                }
            }
            100210001 -> {
                contentView = replaceDynamicView(R.layout.item_goods_desc_template_5_layout)
                updateItemGoodsDescTemplate5(contentView).apply {
                    postEdit.setOnClickListener(Template5DescClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), this@Publish8001Fragment, this, Ref.ObjectRef<View>().also { it.element = contentView }))
                }
            }
            100210002 -> {
                contentView = replaceDynamicView(R.layout.item_goods_desc_template_4_layout)
                updateItemGoodsDescTemplate4(contentView).apply {
                    postEdit.setOnClickListener(Template4DescClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), this@Publish8001Fragment, this, Ref.ObjectRef<View>().also { it.element = contentView }))
                }
            }
            100210003 -> {
                contentView = replaceDynamicView(R.layout.item_goods_desc_template_3_layout)
                updateItemGoodsDescTemplate3LayoutBinding(contentView).apply {
                    postEdit.setOnClickListener(Template3DescClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), this@Publish8001Fragment, this, Ref.ObjectRef<View>().also { it.element = contentView }))
                }
            }
            100210004 -> {
                contentView = replaceDynamicView(R.layout.item_goods_desc_template_6_layout)
                updateItemGoodsDescTemplate6(contentView).apply {
                    postEdit.setOnClickListener(Template6DescClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), this@Publish8001Fragment, this, Ref.ObjectRef<View>().also { it.element = contentView }))
                }
            }
        }


        // Resets price text and section visibility to the defaults first, so hidden sections from
        // the previous type do not carry over.
        binding.priceDesc.text = "价格"
        binding.buyCountContainer.visibility = View.GONE
        // 规则和区服默认显示
        this.binding.ruleContainer.visibility = View.VISIBLE
        this.binding.gameZoneContainer.visibility = View.VISIBLE

        // Section visibility depends on the type's template string. "-4" hides the rule and zone
        // sections, "-3" renames the price, and "-1" shows the minimum-count section. Any other
        // value, or null, keeps the defaults.
        selectedFCategory?.pTemplateNo?.let {
            when (it) {
                "8001101-4" -> {
                    this.binding.ruleContainer.visibility = View.GONE
                    this.binding.gameZoneContainer.visibility = View.GONE
                }

                "8001101-3" -> {
                    binding.priceDesc.text = "服务单价"
                }

                "8001101-1" -> {
                    this.binding.buyCountContainer.visibility = View.VISIBLE
                }
            }
        }


        // Asks for a new layout pass after the sections have been shown or hidden.
        binding.root.requestLayout()
    }


    /**
     * Sets up the keyboard offset, the publish result observer, the click and text listeners, the
     * terms link and the location switch.
     */
    override fun initEvent() {
        super.initEvent()

        // The window's root view is used, not the fragment root, so the whole window content
        // moves.
        val rootView = binding.root.rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val displayFrame = Rect()
            rootView.getWindowVisibleDisplayFrame(displayFrame)
            val rootHeight = rootView.height
            // The part of the root that lies below the visible frame is taken as the keyboard
            // height.
            val keyboardHeight = rootHeight - displayFrame.bottom

            // A gap above 15% of the root height counts as an open keyboard. For example, a root
            // of 2000 px with a frame bottom of 1200 gives 800 > 300, so the content moves up 800
            // px. Smaller gaps move it back to 0.
            if (keyboardHeight > rootHeight * 0.15) {
                // 键盘打开，向上平移内容
                rootView.animate()
                    // 平移以确保按钮可见
                    .translationY(-keyboardHeight.toFloat())
                    .setDuration(250)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            } else {
                // 键盘关闭，恢复原位
                rootView.animate().translationY(0f).setDuration(200)
                    .setInterpolator(AccelerateDecelerateInterpolator()).start()
            }
        }


        // Observed with the fragment as lifecycle owner. A result counts as success only when code
        // is 0 and goodsNo is non-empty. On success the host activity is closed.
        viewModel.goodsPublishRes.observe(this) {
            if (it.code != 0 || it.goodsNo.isNullOrEmpty()) {
                ToastUtils.showShort("发布失败" + (it.message ?: ""))
                return@observe
            }

            ToastUtils.showShort("发布成功")
            requireActivity().finish()

        }


        // eventListener
        this.binding.goodsContainer.setOnClickListener(
            Publish8001FragmentKindClick(
                UUThrottle(500, TimeUnit.MILLISECONDS), this
            )
        )
        // Each click target gets its own 500 ms throttle and a reference to this fragment.
        this.binding.gameZoneContainer.setOnClickListener(
            Publish8001FragmentAttrClick(
                UUThrottle(500, TimeUnit.MILLISECONDS), this
            )
        )
        this.binding.selectRoleContainer.setOnClickListener(
            Publish8001FragmentRoleClick(
                UUThrottle(500, TimeUnit.MILLISECONDS), this
            )
        )
        this.binding.inventoryCountPlus.setOnClickListener(
            Publish8001FragmentQtyPlusClick(
                UUThrottle(500, TimeUnit.MILLISECONDS), this
            )
        )
        this.binding.inventoryCountManus.setOnClickListener(
            Publish8001FragmentQtyMinusClick(
                UUThrottle(500, TimeUnit.MILLISECONDS), this
            )
        )
        this.binding.minCountPlus.setOnClickListener(
            Publish8001FragmentCountPlusClick(
                UUThrottle(500, TimeUnit.MILLISECONDS), this
            )
        )
        this.binding.minCountManus.setOnClickListener(
            Publish8001FragmentCountMinusClick(
                UUThrottle(500, TimeUnit.MILLISECONDS), this
            )
        )
        // Empty or non-integer text is replaced with "1" at once. The setText call runs this
        // watcher again, but "1" parses, so it does not loop. Because of this, an empty field
        // never reaches publish.
        this.binding.currentCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.currentCount.text.toString().toIntOrNull() == null) {
                    binding.currentCount.setText("1")
                }
            }
        })

        this.binding.inventoryCurrentCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.inventoryCurrentCount.text.toString().toIntOrNull() == null) {
                    binding.inventoryCurrentCount.setText("1")
                }
            }
        })

        // 设置带链接的文本
        binding.ruleTv.apply {
            // The link span works only with LinkMovementMethod, and the transparent highlight
            // removes the tap background.
            text = createTermsSpannableString()
            movementMethod = LinkMovementMethod.getInstance()
            // 去掉点击时的高亮背景
            highlightColor = android.graphics.Color.TRANSPARENT
        }

        this.binding.checkbox.setOnClickListener(
            Publish8001FragmentTermsClick(
                UUThrottle(500, TimeUnit.MILLISECONDS), this
            )
        )

        // The label is refreshed on every change. Turning the switch off clears it, and publish
        // then leaves pLocation unset.
        this.binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            updateLocationUI()
            // A location request is made only when the switch is turned on. The answer comes back
            // through updateLocation.
            if (isChecked) {
                onRequestLocationListener?.invoke()
            }
        }
    }

    /**
     * The host calls this to start a location lookup.
     */
    var onRequestLocationListener: (() -> Unit)? = null

    /**
     * Inflates with the container as parent for layout parameters, but without attaching, then
     * replaces whatever the container held. The container therefore holds only one template view
     * at a time.
     */
    private fun replaceDynamicView(layoutId: Int): View {
        val container = binding.goodsDescContainer
        val view = layoutInflater.inflate(layoutId, container, false)
        container.removeAllViews()
        container.addView(view)
        return view
    }

    private fun createTermsSpannableString(): SpannableString {
        val text = "请先阅读并同意《出售服务协议》"
        val spannable = SpannableString(text)

        // 定义点击区域（"出售服务协议"）
        val startIndex = text.indexOf("《出售服务协议》")
        // The span covers the whole bracketed title, brackets included.
        val endIndex = startIndex + "《出售服务协议》".length

        // 设置链接样式
        spannable.setSpan(object : ClickableSpan() {
            // Opens WebH5Activity with the terms page address passed in the "url" extra.
            override fun onClick(widget: View) {
                // 点击事件处理
                val intent = Intent(widget.context, WebH5Activity::class.java)
                intent.putExtra("url", "https://h5.shop.example/jy/terms/traderules.html")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link is drawn in the given color with no underline, so it looks like plain
                // text.
                ds.color = ColorUtils.getColor(com.tellalia.core.R.color.color_000000) // 设置文字颜色
                ds.isUnderlineText = false // 去掉下划线
            }
        }, startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

}
