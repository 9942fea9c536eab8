/*
 * Shows a bottom-sheet dialog that lists the options loaded for one attribute number, lets the
 * user pick one, and reports the outcome through a callback that takes an int code and the chosen
 * item. State lives in this singleton: selectedItem, items and one lazily created adapter are
 * shared by every showing, so each bind clears items and registers the binder again. Item taps go
 * through updateDataState, which rewrites every entry's selected flag and min/max from the picked
 * item and redraws the list. Confirm sends code 3 with the selection, reset sends code 3 with null
 * and keeps the dialog open, and any other dismissal sends code 2.
 */
package com.tellalia.jijieandroid.post.view

import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tellalia.core.utils.DialogUtils
import com.tellalia.core.utils.KeyboardFocusUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.postUI
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.common.model.Config8001Res
import com.tellalia.jijieandroid.common.model.GlobalBizConfig
import com.tellalia.jijieandroid.databinding.DialogGoodsAttributeLayoutBinding
import com.tellalia.jijieandroid.post.view.adapter.GoodsAttrItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.concurrent.TimeUnit

object Goods8001AttributeDialog {
    /**
     * Current pick, read and written by the item, confirm, reset and load paths; it is set from
     * the caller's selected argument on each showing.
     */
    private var selectedItem: Attributes8001? = null
    /**
     * The same list instance is given to the adapter, so it is changed in place and never
     * replaced.
     */
    private val items = mutableListOf<Attributes8001>()

    /**
     * Created once for the lifetime of the object and reused by every showing of the dialog.
     */
    private val adapter by lazy {
        MultiTypeAdapter()
    }

    fun showAttrDialog(
        activity: FragmentActivity,
        attr: Attributes8001,
        selected: Attributes8001? = null,
        block: ((Int, Attributes8001?) -> Unit)? = null,
    ) {
        this.selectedItem = selected
        // Only the confirm button sets this, which lets onDismiss tell a confirmed close from
        // every other close.
        var operateByBtn = false
        DialogUtils.showBottomWithDismiss(
            object : OnBindView<CustomDialog?>(R.layout.dialog_goods_attribute_layout) {
                override fun onBind(
                    dialog: CustomDialog?,
                    v: View
                ) {
                    dialog?.let { d ->
                        d.isCancelable = true
                    }
                    // The list is shared, so entries from an earlier showing are dropped before
                    // new ones load.
                    items.clear()
                    val binding = DialogGoodsAttributeLayoutBinding.bind(v)
                    binding.titleTips.text = "选择${attr.displayName ?: ""}"

                    val goodsAttrBinder = GoodsAttrItemBinder()
                    goodsAttrBinder.onItemSelectedListener = { radioItem ->
                        selectedItem = radioItem
                        updateDataState(selectedItem)
                    }

                    // Ignore repeated taps within 500 ms
                    val confirmThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                    binding.confirmBtn.setOnClickListener {
                        if (confirmThrottle.needSkip()) return@setOnClickListener
                        val rootView = binding.root.rootView // 获取根布局
                        KeyboardFocusUtils.hideKeyboardAndClearFocus(activity, rootView)

                        block?.invoke(3, selectedItem)
                        // This flag is set before dismiss() because dismissing runs onDismiss,
                        // which reads it to decide whether to also send code 2.
                        operateByBtn = true
                        dialog?.dismiss()
                    }

                    val resetThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                    binding.resetBtn.setOnClickListener {
                        if (resetThrottle.needSkip()) return@setOnClickListener
                        // Reset clears the pick and reports code 3 with null, but does not close
                        // the dialog.
                        selectedItem = null
                        val rootView = binding.root.rootView // 获取根布局
                        KeyboardFocusUtils.hideKeyboardAndClearFocus(activity, rootView)
                        block?.invoke(3, null)
                        updateDataState(selectedItem)
                    }

                    // The binder is registered on the shared adapter each time a dialog is bound.
                    adapter.register(Attributes8001::class.java, goodsAttrBinder)
                    binding.mRecyclerView.adapter = adapter
                    adapter.items = items

                    // The success flag and message are ignored. When body or attrs is null,
                    // nothing is added and the list stays empty.
                    requestAttrs(attr.no) { _, body, msg ->
                        body?.attrs?.let {
                            // Adding items, choosing the layout manager and notifying the adapter
                            // all happen inside postUI, not directly in the request callback.
                            postUI({
                                it.sortedBy {
                                    it.sort
                                }.forEach { a ->
                                    a.selected = (selectedItem != null && a.no == selectedItem?.no)
                                    items.add(a)
                                }

                                // For example, 5 options give a 4-column grid, while 3 or fewer
                                // give a single column.
                                val spanCount = if (items.size > 3) 4 else 1
                                binding.mRecyclerView.layoutManager = GridLayoutManager(
                                    binding.mRecyclerView.context,
                                    spanCount,
                                )
                                adapter.notifyDataSetChanged()
                            }, 0L)
                        }
                    }

                    // 监听键盘弹出/收起
                    val rootView = binding.root.rootView // 根布局
                    // Each bind adds a new listener on the window root view, and the listener runs
                    // on every layout pass.
                    rootView.viewTreeObserver.addOnGlobalLayoutListener {
                        val rect = Rect()
                        rootView.getWindowVisibleDisplayFrame(rect)
                        val screenHeight = rootView.height
                        // For example, a root height of 2000 and a visible bottom of 1400 give
                        // 600. That is above the 300 threshold (15%), so the root slides up 600
                        // px.
                        val keypadHeight = screenHeight - rect.bottom

                        if (keypadHeight > screenHeight * 0.15) {
                            // 键盘弹出：平滑上移输入框，高度为键盘高度
                            rootView.animate()
                                .translationY(-keypadHeight.toFloat())
                                .setDuration(250)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .start()
                        } else {
                            // 键盘收起：平滑回到原位
                            rootView.animate()
                                .translationY(0f)
                                .setDuration(200)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .start()
                        }
                    }
                }
            },
            object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog?) {
                    super.onDismiss(dialog)
                    // Code 2 is sent on every dismissal but the one after confirm.
                    if (!operateByBtn) {
                        block?.invoke(2, null)
                    }
                }
            }
        )
    }

    private fun requestAttrs(
        attrNo: Long,
        block: (Boolean, Config8001Res?, String?) -> Unit
    ) {
        // Passes the attribute number and a fixed 0 to GlobalBizConfig.get8001Config, and hands it
        // the callback unchanged.
        GlobalBizConfig.get8001Config(attrNo, 0, block)
    }

    /**
     * Every entry takes min and max from the passed item, so a null item clears them on all
     * entries. The same objects are then put back into items and the whole list is redrawn.
     */
    fun updateDataState(item: Attributes8001?) {
        val newItems = mutableListOf<Attributes8001>()
        items.forEach {
            it.selected = (item != null && it.no == item.no)
            it.min = item?.min
            it.max = item?.max
            newItems.add(it)
        }
        items.clear()
        items.addAll(newItems)
        adapter.notifyDataSetChanged()
    }
}
