/*
 * Shows a bottom dialog that lists the child attributes of one attribute and lets the user search
 * them, pick several and enter min/max values. The outcome goes back through a callback code.
 * State lives in this singleton: items is the visible list bound to one shared adapter,
 * sourceItems is the unfiltered copy that the search reads, and selectedItems holds the picks.
 * showAttrDialog empties all three before each showing, then fetches the attributes by the
 * parent's no, sorts them and marks the picks through updateItemsState. Confirm sends 3 with the
 * picks, reset sends 3 with null, and any other dismissal sends 2.
 */
package com.tellalia.jijieandroid.post.view

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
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
import com.tellalia.jijieandroid.databinding.DialogGoodsListAttrLayoutBinding
import com.tellalia.jijieandroid.post.view.adapter.GoodsListAttrItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.concurrent.TimeUnit

object Goods8001ListAttributeDialog {

    /**
     * Created once and reused by every showing of the dialog, so each bind registers a new binder
     * and rebinds the same items list.
     */
    private val adapter by lazy {
        MultiTypeAdapter()
    }
    /**
     * This exact list object is handed to the adapter, so the grid only changes through in-place
     * edits followed by notifyDataSetChanged.
     */
    private val items: MutableList<Attributes8001> = mutableListOf()
    private val sourceItems: MutableList<Attributes8001> = mutableListOf()
    private val selectedItems: MutableList<Attributes8001> = mutableListOf()

    /**
     * Passes the parent no and the callback straight through, and the callback receives a success
     * flag, the response and a message.
     */
    private fun requestAttrs(attrNo: Long, block: (Boolean, Config8001Res?, String?) -> Unit) {
        GlobalBizConfig.get8001Config(attrNo, 0, block)
    }

    /**
     * Marks an item selected when some attr has the same non-zero no, so attrs with no == 0 never
     * select anything. The loaded items are copied into sourceItems once, as the list that the
     * search box filters from.
     */
    fun updateItemsState(attrs: List<Attributes8001>?) {
        // Every item is checked against every attr, and a null attrs just clears all flags; for
        // example items with no 5 and 7 and attrs holding no 7 leave only 7 selected.
        items.forEach { item1 ->
            item1.selected = false
            attrs?.forEach { item2 ->
                if (item2.no != 0L && item2.no == item1.no) {
                    item1.selected = true
                }
            }
        }
        // showAttrDialog empties sourceItems, so the first call after the fetch fills it, and
        // later calls made while a filter narrows items cannot shrink it.
        if (sourceItems.isEmpty()) {
            sourceItems.addAll(items)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * selectItems seeds the picks, and block gets a result code plus a list.
     */
    fun showAttrDialog(activity: FragmentActivity, attr: Attributes8001, selectItems: List<Attributes8001>? = null, block: ((Int, List<Attributes8001>?) -> Unit)? = null) {
        sourceItems.clear()
        selectedItems.clear()
        items.clear()
        // Captured by both the bind and lifecycle callbacks, this tells a confirm apart from any
        // other way the dialog closes.
        var operateByBtn = false
        if (null != selectItems && selectItems.isNotEmpty()) {
            // addAll copies references, so later min/max edits change the caller's objects too.
            selectedItems.addAll(selectItems)
        }
        DialogUtils.showBottomWithDismiss(
            object : OnBindView<CustomDialog>(R.layout.dialog_goods_list_attr_layout) {
                override fun onBind(dialog: CustomDialog?, v: View) {
                    dialog?.setCancelable(true)

                    val binding = DialogGoodsListAttrLayoutBinding.bind(v)
                    binding.titleTips.text = "选择${attr.displayName ?: ""}"

                    binding.searchBar.addTextChangedListener(object :TextWatcher{
                        override fun beforeTextChanged(
                            text: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            text: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // An empty box restores the full list; otherwise only names containing
                            // the text, case-sensitively, are kept, so "ab" matches "xaby" but not
                            // "AB", and items with a null name drop out.
                            if (s != null && s.isEmpty()) {
                                items.clear()
                                items.addAll(sourceItems)
                                adapter.notifyDataSetChanged()
                            } else if (s != null) {
                                val search = s.toString()
                                items.clear()
                                // Filtering reuses the same objects, so selected flags and typed
                                // values survive a change of search text.
                                items.addAll(sourceItems.filter { it.displayName?.contains(search) == true })
                                adapter.notifyDataSetChanged()
                            }
                        }
                    })

                    val searchThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                    binding.search.setOnClickListener {
                        if (searchThrottle.needSkip()) return@setOnClickListener
                        // Filtering already happens as the text changes, so this button only hides
                        // the keyboard.
                        KeyboardFocusUtils.hideKeyboardAndClearFocus(activity, binding.searchBar)
                    }

                    val confirmThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                    binding.confirmBtn.setOnClickListener {
                        if (confirmThrottle.needSkip()) return@setOnClickListener
                        // Set before dismiss so onDismiss sees it and does not also send 2.
                        operateByBtn = true
                        dialog?.dismiss()
                        block?.invoke(3, selectedItems)
                    }

                    val resetThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                    binding.resetBtn.setOnClickListener {
                        if (resetThrottle.needSkip()) return@setOnClickListener
                        // Reset reports at once but leaves the dialog open; clearing and then
                        // refreshing unmarks every item.
                        block?.invoke(3, null)
                        selectedItems.clear()
                        updateItemsState(selectedItems)
                    }

                    val binder = GoodsListAttrItemBinder()
                    binder.onItemSelectedListener = setOnItemSelectedListener@{ item, selected ->
                        if (selected) {
                            // A no that is already picked adds no duplicate and only refreshes the
                            // flags.
                            if (selectedItems.any { it.no == item.no }) {
                                updateItemsState(selectedItems)
                                return@setOnItemSelectedListener
                            }
                            selectedItems.add(item)
                        } else {
                            selectedItems.apply {
                                // Deselecting removes every entry with that no, not just the
                                // first.
                                val newItems = this.filterNot { it.no == item.no }
                                clear()
                                addAll(newItems)
                            }
                        }
                        updateItemsState(selectedItems)
                    }
                    // A typed min or max is written to the matching visible item and the matching
                    // pick, and a null side keeps its old value.
                    binder.onItemInputListener = { no, min, max ->
                        items.forEach {
                            if (no == it.no) {
                                if (null != min) {
                                    it.min = min
                                }
                                if (null != max) {
                                    it.max = max
                                }
                            }
                        }
                        selectedItems.forEach {
                            if (no == it.no) {
                                if (null != min) {
                                    it.min = min
                                }
                                if (null != max) {
                                    it.max = max
                                }
                            }
                        }
                    }
                    adapter.register(Attributes8001::class.java, binder)
                    binding.mRecyclerView.adapter = adapter
                    // A span count of 1 makes the grid a single column.
                    binding.mRecyclerView.layoutManager = GridLayoutManager(binding.mRecyclerView.context, 1)
                    adapter.items = items

                    requestAttrs(attr.no) { _, res, msg ->
                        res?.attrs?.let {
                            // Nothing is added when the response or its attrs is null, and msg is
                            // ignored.
                            postUI({
                                // Ascending by sort, so sort values 3, 1, 2 end up shown as 1, 2,
                                // 3.
                                items.addAll(it.sortedWith { a1, a2 -> a1.sort.compareTo(a2.sort) })
                                updateItemsState(selectedItems)
                            }, 0L)
                        }
                    }

                    // Shift the dialog up while the soft keyboard covers it
                    val rootView = binding.root.rootView
                    // Runs on every layout pass of the window and is never removed.
                    rootView.viewTreeObserver.addOnGlobalLayoutListener {
                        val r = Rect()
                        rootView.getWindowVisibleDisplayFrame(r)
                        val h = rootView.height
                        // The part of the window below the visible frame: with h 2000 and r.bottom
                        // 1200 this gives 800.
                        val keyboardHeight = h - r.bottom

                        val goodHeight = (h * 0.15).toInt()
                        // The threshold is 15% of the height, 300 for h 2000, so 800 shifts the
                        // dialog up by 800 while a small gap such as 50 moves it back to 0.
                        if (keyboardHeight > goodHeight) {
                            rootView.animate()
                                .translationY(-keyboardHeight.toFloat())
                                .setDuration(250)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .start()
                        } else {
                            rootView.animate()
                                .translationY(0f)
                                .setDuration(200)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .start()
                        }
                    }
                }
            }, object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog?) {
                    super.onDismiss(dialog)
                    // Back, an outside tap or any close not started by confirm sends 2 with null,
                    // even after a reset has already sent 3.
                    if (!operateByBtn) {
                        block?.invoke(2, null)
                    }
                }
            })
    }

}
