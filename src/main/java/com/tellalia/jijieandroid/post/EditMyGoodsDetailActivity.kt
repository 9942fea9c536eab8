/*
 * Loads an existing goods listing into an edit screen and keeps the user's edits in activity
 * fields that the save, zone and role listeners receive through `this`. initView registers the
 * role-picker launcher, then calls updateDetailInfo. That method copies goodsInfo into the
 * selected* fields and goodsDesc, fills the fixed views, and puts exactly one description template
 * into goodsDescContainer, chosen by fCNo. Each template updater renders its slice of
 * selectedAttrs by attribute number through formatRadioAttrStr or formatMultiAttrStr. initEvent
 * wires the save button, pickers, count steppers and text watchers, and observes onEditGoodsRes to
 * close the screen on a successful save.
 */
package com.tellalia.jijieandroid.post

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.clicks
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.model.GameRole
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.common.model.Category8001
import com.tellalia.jijieandroid.databinding.ActivityEditMyGoodsDetailBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate1LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate2LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate3LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate4LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate5LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate6LayoutBinding
import com.tellalia.jijieandroid.post.model.GoodsInfo
import com.tellalia.jijieandroid.post.viewmodel.PublishViewModel
import com.blankj.utilcode.util.ToastUtils
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max

class EditMyGoodsDetailActivity : BaseActivity<ActivityEditMyGoodsDetailBinding>() {

    /**
     * Created lazily on first access and scoped to this activity, so every listener that reaches
     * it through the activity shares one PublishViewModel and its onEditGoodsRes stream.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this).get(PublishViewModel::class.java)
    }

    /**
     * Working copies of the listing's editable state. They are seeded from goodsInfo in
     * updateDetailInfo and then replaced by the pickers and dialogs. They are internal so the
     * external click listeners can read and overwrite them before submitting.
     */
    internal var selectedAttrs: List<Attributes8001>? = null
    internal var selectedParentZone: Attributes8001? = null
    internal var selectedZone: Attributes8001? = null
    internal var selectedRole: GameRole? = null
    internal var goodsImgUrls: List<String>? = null
    internal var goodsDesc: String? = null
    /**
     * Read only inside updateDetailInfo, which runs from initView, so it must be assigned before
     * then; if it stays null, every derived value falls back to null, 0 or an empty string.
     */
    @JvmField var goodsInfo: GoodsInfo? = null

    /**
     * Registered in initView; AndroidX requires registerForActivityResult to be called before the
     * activity reaches STARTED, so this cannot move into a later callback.
     */
    internal lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun initView() {
        // 注册 ActivityResultLauncher
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only an OK result carrying an Intent updates the role; a cancelled picker leaves
                // the role seeded from goodsInfo unchanged.
                result.data?.let { data ->
                    val tempRole = GameRole()
                    // A missing id extra becomes 0L and a missing name becomes null; either way a
                    // fresh GameRole replaces selectedRole, so no field of the earlier role
                    // carries over.
                    tempRole.roleId = data.getLongExtra("game_role_id",0L)
                    tempRole.roleName = data.getStringExtra("game_role_name")
                    selectedRole = tempRole
                    binding.roleName.text = selectedRole?.roleName
                }
            }
        }
        // Runs after the launcher is registered, so the screen is filled from goodsInfo once per
        // initView.
        updateDetailInfo()
    }

    /**
     * Uses only the first attribute in the list, so callers must pass a non-empty list, which they
     * check with isNullOrEmpty, or first() throws. Each sub-attribute's display name has its '#'
     * placeholders filled: inputType 1 fills one with max, inputType 2 fills the first with min
     * and the next with max, and other types are used as is. The names are then joined with '/'.
     */
    private fun formatMultiAttrStr(attrs:List<Attributes8001>) : String {
        val dogData = attrs.first()

        val subAttrs = dogData.sAttrs
        var dogSubAttrsStr = "" // 用于存储最终的字符串
        subAttrs?.forEach { subAttr ->
            val displayName = if (subAttr.inputType == 1) {
                subAttr.displayName?.replaceFirst("#", subAttr.max ?: "#")
            } else if (subAttr.inputType == 2) {
                subAttr.displayName?.replaceFirst("#", subAttr.min ?: "#")?.replaceFirst("#", subAttr.max ?: "#")
            } else {
                subAttr.displayName
            }
            // Puts the separator only between entries; with parts "A", "B", "C" the result is
            // "A/B/C", and with no sub-attributes it stays empty.
            if (dogSubAttrsStr.isNotEmpty()) {
                dogSubAttrsStr += "/$displayName"
            } else {
                dogSubAttrsStr += displayName
            }
        }
        return dogSubAttrsStr

    }
    /**
     * Single-choice attributes show just the first sub-attribute's display name of the first
     * attribute, or an empty string when there are no sub-attributes or the name is null.
     */
    private fun formatRadioAttrStr(attrs:List<Attributes8001>) : String {

        val displayName = attrs.first().sAttrs?.firstOrNull()?.displayName
        return displayName ?: ""


    }

    /**
     * Inflates against the container so its layout params apply, but attaches manually after
     * clearing it; this keeps exactly one template in goodsDescContainer however many times it is
     * called.
     */
    private fun replaceDynamicView(layoutResId: Int) : View {
        val container = binding.goodsDescContainer
        val inflate = layoutInflater.inflate(layoutResId,container, false)
        container.removeAllViews()
        container.addView(inflate)
        return inflate
    }


    /**
     * The generic template has an editable description field. Its title and hint start with the
     * goods wording and switch to service or account wording for fCNo 1003 or 1004; any other
     * value keeps the goods wording.
     */
    internal fun updateItemGoodsDescTemplate1(view: View) : ItemGoodsDescTemplate1LayoutBinding {
        val binding = ItemGoodsDescTemplate1LayoutBinding.bind(view)
        binding.titleTips.text = "商品信息"
        binding.goodsDesc.hint = "商品描述"
        binding.goodsDesc.setText(goodsDesc)
        val fcNo = goodsInfo?.fCNo
       if (fcNo == 1003) {
           binding.titleTips.text = "服务信息"
           binding.goodsDesc.hint = "服务描述"
       } else if (fcNo == 1004) {
           binding.titleTips.text = "账号信息"
           binding.goodsDesc.hint = "账号描述"
       }
        return binding
    }

    /**
     * Read-only template for fCNo 1002. Every attribute row is filled only when selectedAttrs
     * contains entries with that number; rows with no match keep their layout default text.
     * Numbers 6001 and 6002 are shown as single choices, and 6003 to 6005 as joined multi-part
     * strings.
     */
    internal fun updateItemGoodsDescTemplate2(view:View) : ItemGoodsDescTemplate2LayoutBinding {
        val binding = ItemGoodsDescTemplate2LayoutBinding.bind(view)
        binding.goodsDescContent.text = goodsDesc
        val filter = selectedAttrs?.filter { it.no == 6001L}
        if (!filter.isNullOrEmpty()) {
            binding.attr8001KongContent.text = formatRadioAttrStr(filter)
        }

        val filter2 = selectedAttrs?.filter { it.no == 6002L}
        if (!filter2.isNullOrEmpty()) {
            binding.attr8001QualityContent.text = formatRadioAttrStr(filter2)
        }
        val filter3 = selectedAttrs?.filter { it.no == 6003L }
        if (!filter3.isNullOrEmpty()) {
            binding.attr8001BaseContent.text = formatMultiAttrStr(filter3)
        }

        val filter4 = selectedAttrs?.filter { it.no == 6004L }
        if (!filter4.isNullOrEmpty()) {
            binding.attr8001WordContent.text = formatMultiAttrStr(filter4)
        }
        val filter5 = selectedAttrs?.filter { it.no == 6005L }
        if (!filter5.isNullOrEmpty()) {
            binding.attr8001EquipmentContent.text = formatMultiAttrStr(filter5)
        }
        return binding

    }

    /**
     * Template for fCNo 100210003: the description plus attributes 6001 as a single choice and
     * 6004 as a joined multi-part string.
     */
    internal fun updateItemGoodsDescTemplate3LayoutBinding(view:View) : ItemGoodsDescTemplate3LayoutBinding {
        val binding = ItemGoodsDescTemplate3LayoutBinding.bind(view)
        binding.goodsDescContent.text = goodsDesc
        val filter = selectedAttrs?.filter { it.no == 6001L}
        if (!filter.isNullOrEmpty()) {
            binding.attr8001KongContent.text = formatRadioAttrStr(filter)
        }

        val filter4 = selectedAttrs?.filter { it.no == 6004L }
        if (!filter4.isNullOrEmpty()) {
            binding.attr8001WordContent.text = formatMultiAttrStr(filter4)
        }
        return binding
    }


    /**
     * Template for fCNo 100210002: the description plus attribute 6010 shown as a single choice.
     */
    internal fun updateItemGoodsDescTemplate4(view:View) : ItemGoodsDescTemplate4LayoutBinding {
        val binding = ItemGoodsDescTemplate4LayoutBinding.bind(view)
        binding.goodsDescContent.text = goodsDesc

        val filter = selectedAttrs?.filter { it.no == 6010L }
        if (!filter.isNullOrEmpty()) {
            binding.attr8001GradeContent.text = formatRadioAttrStr(filter)
        }
        return binding
    }

    /**
     * Template for fCNo 100210001: attributes 6002 and 6006 are shown as single choices and 6004
     * as a joined multi-part string.
     */
    internal fun updateItemGoodsDescTemplate5(view:View) : ItemGoodsDescTemplate5LayoutBinding {
        val binding = ItemGoodsDescTemplate5LayoutBinding.bind(view)
        binding.goodsDescContent.text = goodsDesc

        val filter = selectedAttrs?.filter { it.no == 6002L }
        if (!filter.isNullOrEmpty()) {
            binding.attr8001QualityContent.text = formatRadioAttrStr(filter)
        }

        val filter2 = selectedAttrs?.filter { it.no == 6006L }
        if (!filter2.isNullOrEmpty()) {
            binding.attr8001IsVerifyContent.text = formatRadioAttrStr(filter2)
        }
        val filter3 = selectedAttrs?.filter { it.no == 6004L }
        if (!filter3.isNullOrEmpty()) {
            binding.attr8001WordContent.text = formatMultiAttrStr(filter3)
        }

        return binding
    }

    /**
     * Template for fCNo 100210004: attributes 6007, 6008 and 6009 are each shown as a
     * single-choice name.
     */
    internal fun updateItemGoodsDescTemplate6(view:View) : ItemGoodsDescTemplate6LayoutBinding {
        val binding = ItemGoodsDescTemplate6LayoutBinding.bind(view)
        binding.goodsDescContent.text = goodsDesc

        val filter = selectedAttrs?.filter { it.no == 6007L }
        if (!filter.isNullOrEmpty()) {
            binding.attr8001RoleContent.text = formatRadioAttrStr(filter)
        }

        val filter2 = selectedAttrs?.filter { it.no == 6008L }
        if (!filter2.isNullOrEmpty()) {
            binding.attr8001HuaContent.text = formatRadioAttrStr(filter2)
        }
        val filter3 = selectedAttrs?.filter { it.no == 6009L }
        if (!filter3.isNullOrEmpty()) {
            binding.attr8001SceneContent.text = formatRadioAttrStr(filter3)
        }

        return binding
    }

    /**
     * Builds a Category8001 from goodsInfo for the template click listeners. It seeds the editable
     * fields and fills the header, role, zone, count and price views, then picks the description
     * template and applies the pTemplateNo-specific labels and visibility.
     */
    private fun updateDetailInfo() {
        val category = Category8001()
        // A null goodsInfo or fCNo gives category number 0.
        category.no = goodsInfo?.fCNo?.toLong() ?: 0
        category.displayName = goodsInfo?.fName
        category.pTemplateNo = goodsInfo?.pTemplateNo

        val imgList =  goodsInfo?.imgUrls
        // The first image becomes the title image only when the list has at least one URL;
        // otherwise the title view keeps its default image.
        if (imgList.isNullOrEmpty().not()) {
            binding.titleView.setTitleImg(imgList!!.first())
        }

        binding.titleView.setTitle(goodsInfo?.sName ?: "")
        goodsDesc = goodsInfo?.desc
        goodsImgUrls = goodsInfo?.imgUrls
        selectedAttrs = goodsInfo?.attrs
        // The role, zone and parent zone are always created as objects even without goodsInfo, so
        // later code can read them without null checks; missing numbers become 0 and missing names
        // stay null.
        selectedRole = GameRole()
        selectedRole?.let {
            it.roleId = goodsInfo?.senderID?.toLong() ?: 0
            it.roleName = goodsInfo?.senderName
        }

        selectedZone = Attributes8001()
        selectedZone?.let {
            it.no = goodsInfo?.zoneNo?.toLong() ?: 0
            it.displayName = goodsInfo?.zoneName
        }

        selectedParentZone = Attributes8001()
        selectedParentZone?.let {
            it.no = goodsInfo?.parentZoneNo?.toLong() ?: 0
            it.displayName = goodsInfo?.parentZoneName
        }

        binding.roleName.text = goodsInfo?.senderName
        // The parent zone name and a dash come first only when it is non-empty. Example: parent
        // "East", zone "S1" gives "East-S1", and an empty parent gives just "S1".
        binding.gameZoneContent.text =  (if (goodsInfo?.parentZoneName.isNullOrEmpty()) "" else goodsInfo?.parentZoneName + "-") + (goodsInfo?.zoneName ?: "")
        binding.currentCount.setText(goodsInfo?.minQuantity.toString())
        binding.inventoryCurrentCount.setText(goodsInfo?.inventory.toString())
        binding.priceCount.setText(goodsInfo?.unitPrice.toString())

        var tempView: View? = null
        // Template 1 is always inflated first and wired as the fallback. When fCNo matches a case
        // in the when below, replaceDynamicView discards this view and shows that case's template
        // instead.
        tempView = replaceDynamicView(R.layout.item_goods_desc_template_1_layout)
        var descBinding = updateItemGoodsDescTemplate1(tempView)
        val descClick = DescDialogClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), this, descBinding, Ref.ObjectRef<View>().apply { element = tempView })
        // Before the dialog opens, the template root takes focus instead of its children and the
        // description field loses focus, so the text field does not keep focus or the keyboard
        // while the dialog is shown.
        descBinding.postEdit.clicks {
            (tempView as? ViewGroup)?.descendantFocusability =
                ViewGroup.FOCUS_BLOCK_DESCENDANTS

            // 确保 View 能接收焦点
            tempView?.isFocusable = true
            tempView?.isFocusableInTouchMode = true
            descBinding.goodsDesc.clearFocus()
            descClick.onClick(it)

        }

        // Each fcNo gets its own template layout; its edit button opens that template's description
        // dialog, whose callback stores the result and redraws the template view.
        when (goodsInfo?.fCNo) {
            // Each branch inflates its own template, fills it from the current fields, and gives
            // its edit button a listener holding the category, this activity, the binding and a
            // Ref to the view. For any fCNo without a branch, including null, template 1 stays.
            1002 -> {
                tempView = replaceDynamicView(R.layout.item_goods_desc_template_2_layout)
                val descBinding8001 = updateItemGoodsDescTemplate2(tempView)
                descBinding8001.postEdit.setOnClickListener(GoodsDescTemplate2ClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), category, this, descBinding8001, Ref.ObjectRef<View>().apply { element = tempView }))
            }

            100210001 -> {
                tempView = replaceDynamicView(R.layout.item_goods_desc_template_5_layout)
                val updateItemGoodsDescTemplate5 = updateItemGoodsDescTemplate5(tempView)
                updateItemGoodsDescTemplate5.postEdit.setOnClickListener(GoodsDescTemplate5ClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), category, this, updateItemGoodsDescTemplate5, Ref.ObjectRef<View>().apply { element = tempView }))
            }

            100210002 -> {
                tempView = replaceDynamicView(R.layout.item_goods_desc_template_4_layout)
                val updateItemGoodsDescTemplate4 = updateItemGoodsDescTemplate4(tempView)
                updateItemGoodsDescTemplate4.postEdit.setOnClickListener(GoodsDescTemplate4ClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), category, this, updateItemGoodsDescTemplate4, Ref.ObjectRef<View>().apply { element = tempView }))
            }

            100210003 -> {
                tempView = replaceDynamicView(R.layout.item_goods_desc_template_3_layout)
                val updateItemGoodsDescTemplate3LayoutBinding = updateItemGoodsDescTemplate3LayoutBinding(tempView)
                updateItemGoodsDescTemplate3LayoutBinding.postEdit.setOnClickListener(GoodsDescTemplate3ClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), category, this, updateItemGoodsDescTemplate3LayoutBinding, Ref.ObjectRef<View>().apply { element = tempView }))
            }

            100210004 -> {
                tempView = replaceDynamicView(R.layout.item_goods_desc_template_6_layout)
                val updateItemGoodsDescTemplate6LayoutBinding = updateItemGoodsDescTemplate6(tempView)
                updateItemGoodsDescTemplate6LayoutBinding.postEdit.setOnClickListener(GoodsDescTemplate6ClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), category, this, updateItemGoodsDescTemplate6LayoutBinding, Ref.ObjectRef<View>().apply { element = tempView }))
            }

            else -> {

            }
        }

        // Resets the defaults first, with the plain price label, the buy count hidden and the zone
        // shown, so that only the matching pTemplateNo case changes them; unknown or null template
        // numbers keep these defaults.
        binding.priceDesc.text = "价格"
        // 按商品模板调整价格文案以及区服、购买数量的显示
        binding.buyCountContainer.visibility = View.GONE
        binding.gameZoneContainer.visibility = View.VISIBLE
        when (category.pTemplateNo) {
            "8001101-1" -> {
                binding.buyCountContainer.visibility = View.VISIBLE
            }
            "8001101-2" -> {
            }
            "8001101-3" -> {
                binding.priceDesc.text = "服务单价"
            }
            "8001101-4" -> {
                binding.gameZoneContainer.visibility = View.GONE
            }
        }
        // Requests a new layout pass after the container contents and section visibility may have
        // changed.
        binding.root.requestLayout()
    }

    override fun initEvent() {
        super.initEvent()

        // Each listener gets its own 500 ms throttle and a reference to this activity, from which
        // it reads the selected fields.
        binding.saveBtn.setOnClickListener(SubmitGoodsClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), this))

        viewModel.onEditGoodsRes.observe(this) {
            // Success requires a non-null response with code 0 and a non-empty goodsNo; a null
            // response or any other code shows the failure toast and keeps the screen open.
            if (it != null && it.code == 0 && it.goodsNo.isNullOrEmpty().not()) {
                ToastUtils.showShort("发布成功")
                finish()
            } else {
                ToastUtils.showShort("发布失败")
            }
        }

        // The zone and role rows open their pickers through listeners that receive this activity;
        // the role result comes back through activityResultLauncher.
        binding.gameZoneContainer.setOnClickListener(AttributeClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), this))

        binding.selectRoleContainer.setOnClickListener(RoleSelectClickListener(UUThrottle(500, TimeUnit.MILLISECONDS), this))



        // An unparsable field counts as 0, and the result is clamped to at least 1. Example: blank
        // plus gives 1, and 1 minus gives 0, which is clamped back to 1.
        binding.inventoryCountPlus.clicks {
            var count = (binding.inventoryCurrentCount.text.toString().toIntOrNull() ?: 0)
            count += 1
            count = max(count, 1) // 确保结果至少为 1
            binding.inventoryCurrentCount.setText(count.toString())
        }

        binding.inventoryCountManus.clicks {
            var count = (binding.inventoryCurrentCount.text.toString().toIntOrNull() ?: 0)
            count -= 1
            count = max(count, 1) // 确保结果至少为 1
            binding.inventoryCurrentCount.setText(count.toString())
        }


        // The minimum-quantity steppers use the same rule as the inventory ones: parse with 0 as
        // the fallback, step by one, and never go below 1.
        binding.minCountPlus.clicks {
            var count = (binding.currentCount.text.toString().toIntOrNull() ?: 0)
            count += 1
            count = max(count, 1) // 确保结果至少为 1
            binding.currentCount.setText(count.toString())
        }


        binding.minCountManus.clicks {
            var count = (binding.currentCount.text.toString().toIntOrNull() ?: 0)
            count -= 1
            count = max(count, 1) // 确保结果至少为 1
            binding.currentCount.setText(count.toString())
        }

        binding.currentCount.addTextChangedListener( object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // If the text does not parse as an Int, for example when it is empty or too large,
                // the field is reset to "1". That setText fires this watcher again, but "1"
                // parses, so the recursion stops after one pass.
                binding.currentCount.text.toString().toIntOrNull() ?: binding.currentCount.setText("1")
            }
        }
        )

        binding.inventoryCurrentCount.addTextChangedListener( object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Same guard for inventory: text that does not parse is replaced by "1". Values
                // that parse, including 0 or negatives, are left as typed.
                binding.inventoryCurrentCount.text.toString().toIntOrNull() ?: binding.inventoryCurrentCount.setText("1")
            }
        }
        )

    }

    /**
     * Supplies BaseActivity with the view binding for this screen's layout; the binding used
     * throughout this class comes from here.
     */
    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityEditMyGoodsDetailBinding {
        return ActivityEditMyGoodsDetailBinding.inflate(layoutInflater)
    }
}
