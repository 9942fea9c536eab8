/*
 * Shows a bottom dialog where the user picks a child attribute from tabs of parent attributes,
 * which are fetched by the given attribute's number. The singleton keeps the tab titles, the
 * per-tab fragments and the current parent/child selection in shared fields. Each showAttrDialog
 * call clears those fields and then requests the config. When the response arrives, its attrs
 * become sorted tabs, each backed by a fragment whose selection callback updates the shared
 * selection, and a ViewPager2 and a MagicIndicator navigator are linked so each follows the other.
 * The caller's block receives 3 on confirm or reset, and 2 when the dialog closes without
 * confirming.
 */
package com.tellalia.jijieandroid.post.view

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.utils.DialogUtils
import com.tellalia.core.utils.LineNavigatorAdapter
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.postUI
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.common.model.Config8001Res
import com.tellalia.jijieandroid.common.model.GlobalBizConfig
import com.tellalia.jijieandroid.databinding.DialogGoodsTabAttrLayoutBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonActivityViewPager2Adapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * All state lives on the object, so it is shared by every dialog shown through it, and each new
 * showAttrDialog call resets it.
 */
object Goods8001TabAttributeDialog {
    private var adapter: CommonActivityViewPager2Adapter? = null
    /**
     * Parent of the child last picked in any tab. Reset clears only selectedItem, so confirming
     * after a reset passes this parent with a null child.
     */
    private var selectedParentItem: Attributes8001? = null
    private var selectedItem: Attributes8001? = null

    private var tabs: MutableList<String> = mutableListOf()
    private var fragments: MutableList<Goods8001TabAttrsFragment> = mutableListOf()

    /**
     * Passes the attribute number to GlobalBizConfig.get8001Config. The caller posts its handling
     * through postUI before touching any views.
     */
    private fun requestAttrs(attrNo:Long, block:((isSuccess:Boolean, Config8001Res?, String?) -> Unit)? = null) {
        GlobalBizConfig.get8001Config(attrNo, 0, block)
    }

    /**
     * block [type] 点击类型  2=关闭 3=确定, [p]=parent attr, [c]=child attr
     */
    fun showAttrDialog(
        activity:FragmentActivity,
        attr:Attributes8001,
        block:((type:Int, p:Attributes8001?, c:Attributes8001?) -> Unit)? = null
    ) {
        // Becomes true only on confirm, so onDismiss can tell a confirmed close from a back press
        // or outside tap.
        var operateByBtn = false
        DialogUtils.showBottomWithDismiss(
            object : OnBindView<CustomDialog?>(R.layout.dialog_goods_tab_attr_layout) {
                @SuppressLint("SetTextI18n")
                override fun onBind(mDialog: CustomDialog?, v: View) {
                    // Lets back or an outside tap close the dialog, and that path ends in the
                    // type-2 callback.
                    mDialog?.isCancelable = true
                    val binding = DialogGoodsTabAttrLayoutBinding.bind(v)
                    binding.titleTips.text = "选择"+(attr.displayName ?: "")
                    // 500ms throttle against repeated clicks
                    val confirmThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                    binding.confirmBtn.setOnClickListener {
                        // A second tap inside the window is dropped, so block is not invoked twice
                        // for one confirmation.
                        if (confirmThrottle.needSkip()) return@setOnClickListener
                        block?.invoke(3, selectedParentItem, selectedItem)
                        // Set before dismiss so that onDismiss, which checks it, does not also
                        // report 2.
                        operateByBtn = true
                        mDialog?.dismiss()
                    }
                    val resetThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                    binding.resetBtn.setOnClickListener {
                        if (resetThrottle.needSkip()) return@setOnClickListener
                        // Reset clears only the child selection, reports 3 with nulls and clears
                        // every fragment's item state, but leaves the dialog open.
                        selectedItem = null
                        block?.invoke(3, null, null)
                        fragments.forEach {
                            it.updateItemState(null)
                        }
                    }

                    // Cleared before the request so a reopened dialog does not append tabs and
                    // fragments to the lists left by the previous one.
                    tabs.clear()
                    fragments.clear()
                    selectedParentItem = null
                    selectedItem = null
                    requestAttrs(attr.no) { success, res, message ->
                        postUI({
                            // When attrs is null or empty, nothing is added, yet the adapter and
                            // navigator below are still built, leaving an empty pager.
                            if (!res?.attrs.isNullOrEmpty()) {
                                res?.attrs?.apply {
                                    // Tabs follow ascending sort, so sort values 3, 1, 2 give tab
                                    // order 1, 2, 3. A null displayName becomes an empty title.
                                    sortedBy { it.sort }.forEach {
                                        tabs.add(it.displayName ?: "")
                                        fragments.add(Goods8001TabAttrsFragment(it, it.sAttrs).apply {
                                            // Every fragment gets updateItemState with the same
                                            // child, so all tabs are told of a choice made in any
                                            // one of them.
                                            onItemSelectedListener = { p, c ->
                                                selectedItem = c
                                                selectedParentItem = p
                                                fragments.forEach { f -> f.updateItemState(c) }
                                            }
                                        })
                                    }
                                }
                            }

                            // Built only after the lists are filled, because the adapter and the
                            // navigator both read these same lists.
                            adapter = CommonActivityViewPager2Adapter(fragments, activity)
                            binding.viewPager.offscreenPageLimit = 1 // 按需加载
                            binding.viewPager.adapter = adapter
                            adapter?.notifyDataSetChanged()

                            val commonNavigator = CommonNavigator(activity) // 创建 CommonNavigator 绑定指示器
                            commonNavigator.adapter = LineNavigatorAdapter(tabs, 14f)
                            // In CommonNavigator, adjust mode spreads the titles across the full
                            // width instead of scrolling them.
                            commonNavigator.isAdjustMode = true
                            commonNavigator.isFollowTouch = true // 开启对视图偏移指示器的跟踪
                            binding.tabLayout.navigator = commonNavigator
                            commonNavigator.adapter.notifyDataSetChanged()
                            // 监听 ViewPager2 和 指示器 的状态改变
                            val helper = FragmentContainerHelper(binding.tabLayout)
                            // Page selection goes through FragmentContainerHelper, while scroll
                            // state and offsets go straight to the indicator so its line tracks
                            // the swipe. A title tap sets currentItem, which comes back through
                            // onPageSelected.
                            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                                override fun onPageSelected(position:Int) {
                                    super.onPageSelected(position)
                                    helper.handlePageSelected(position)
                                }

                                override fun onPageScrollStateChanged(state:Int) {
                                    super.onPageScrollStateChanged(state)
                                    binding.tabLayout.navigator.onPageScrollStateChanged(state)
                                }

                                override fun onPageScrolled(position:Int, positionOffset:Float, positionOffsetPixels:Int) {
                                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                                    binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
                                }
                            })
                            // 点击 tab 标题 切换页面
                            ((binding.tabLayout.navigator as CommonNavigator).adapter as LineNavigatorAdapter).clickListener = {
                                binding.viewPager.currentItem = it
                            }
                        })
                    }
                }
            },
            object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(mDialog:CustomDialog?) {
                    super.onDismiss(mDialog)
                    // onDismiss runs for every close. Type 2 is sent unless confirm ran, including
                    // after a reset that already sent 3.
                    if (!operateByBtn) {
                        block?.invoke(2, null, null)
                    }
                }
            }
        )

    }
}
