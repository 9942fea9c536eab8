/*
 * Holds the selection state for one attributes dialog at a time. showAttrsDescDialog resets and
 * seeds selectedAttrs and selectedImgList, then shows a bottom dialog bound by
 * AttrsDescOnBindView. Single-choice and multi-choice pickers are opened through
 * showSingleAttrDialog and showMultiAttrDialog, and their results come back through
 * addSelectedItem. Because the state lives in an object, showing a new dialog discards the
 * previous selections. ConfirmClickListener later reads both lists.
 */
package com.tellalia.jijieandroid.post.view

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.DialogUtils
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.common.model.Category8001
import com.tellalia.jijieandroid.post.view.adapter.GoodsAttrSelectedItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

object GoodsAttrsDescDialog {

    /**
     * A single adapter instance reused by every dialog shown. AttrsDescOnBindView points its items
     * at selectedImgList each time.
     */
    internal val imgAdapter by lazy { MultiTypeAdapter() }
    /**
     * Entries added through addSelectedItem stay unique by no, because a repeated number only
     * replaces the sub attributes of the existing entry.
     */
    internal val selectedAttrs = mutableListOf<Attributes8001>()
    internal val selectedImgList = mutableListOf<String>()

    // Replaces the sub attributes of an entry with the same number, or adds the entry
    internal fun addSelectedItem(newItem: Attributes8001?) {
        if (newItem != null) {
            // For example, with entries numbered 3 and 5 and a newItem numbered 5, only entry 5
            // takes newItem's sAttrs list itself, not a copy, and the list stays at two items. A
            // null newItem is ignored.
            val present = selectedAttrs.any { it.no == newItem.no }
            if (present) {
                selectedAttrs.forEach {
                    if (it.no == newItem.no) it.sAttrs = newItem.sAttrs
                }
            } else {
                selectedAttrs.add(newItem)
            }
        }
    }

    internal fun showSingleAttrDialog(
        activity: FragmentActivity, type: SingleAttrType, attrContent: TextView,
        selected: Attributes8001?
    ) {
        // The temporary entry carries only the type's number and name. The same object is passed
        // both to the picker and to singleAttrUpdate along with attrContent.
        val temp = Attributes8001()
        temp.no = type.no
        temp.displayName = type.displayName
        Goods8001AttributeDialog.showAttrDialog(activity, temp, selected, singleAttrUpdate(attrContent, temp))
    }

    internal fun updateMultiAttrData(
        attrList: RecyclerView,
        type: MultiAttrType,
        selectedList: List<Attributes8001>?
    ) {
        val temp = Attributes8001()
        temp.no = type.no
        temp.displayName = type.displayName
        // A new adapter is built on each call, unlike the shared imgAdapter.
        val adapter = MultiTypeAdapter()
        GoodsAttrSelectedItemBinder().run {
            // Every element equal to the tapped item is removed, so deleting b from [a, b, c]
            // leaves [a, c]. That list goes back into the shared selection through addSelectedItem
            // and is shown again.
            onItemDeletedListener = { item ->
                val remaining = temp.sAttrs?.filter { it != item }?.toMutableList() ?: mutableListOf()
                temp.sAttrs = remaining
                addSelectedItem(temp)
                adapter.items = remaining
                adapter.notifyDataSetChanged()
            }
            adapter.register(Attributes8001::class.java, this)
        }
        // A horizontal grid with span 2 lays the items out in two rows.
        attrList.layoutManager = GridLayoutManager(
            attrList.context, 2, RecyclerView.HORIZONTAL, false
        )
        attrList.adapter = adapter

        // Copying keeps later deletions off the caller's list. A null selectedList still records
        // an entry with empty sub attributes.
        val newList = mutableListOf<Attributes8001>().apply {
            selectedList?.forEach { add(it) }
        }
        temp.sAttrs = newList
        addSelectedItem(temp)
        adapter.items = newList
        adapter.notifyDataSetChanged()
    }

    internal fun showMultiAttrDialog(activity: FragmentActivity, type: MultiAttrType, attrList: RecyclerView) {
        val temp = Attributes8001()
        temp.no = type.no
        temp.displayName = type.displayName
        // The picker gets the sub attributes already selected for this number, or null if there
        // are none.
        val sAttrs = selectedAttrs.find { it.no == temp.no }?.sAttrs
        Goods8001ListAttributeDialog.showAttrDialog(activity, temp, sAttrs, multiAttrUpdate(attrList, type))
    }

    fun showAttrsDescDialog(
        activity: FragmentActivity, fC: Category8001, descStr: String?,
        imgList: List<String>?, attrs: List<Attributes8001>?,
        block: ((Int, String, List<Attributes8001>, List<String>) -> Unit)? = null,
    ) {
        // Clearing first stops the previous dialog's choices from leaking in. When attrs repeat a
        // number, the first entry stays and takes the later entry's sub attributes.
        selectedAttrs.clear()
        selectedImgList.clear()
        imgList?.forEach { selectedImgList.add(it) }
        attrs?.forEach { addSelectedItem(it) }

        // A null descStr is passed on as an empty string.
        DialogUtils.showBottomWithDismiss(
            AttrsDescOnBindView(fC, descStr.orEmpty(), activity, block, R.layout.dialog_goods_attrs_desc_layout),
            object : DialogLifecycleCallback<CustomDialog>() {}
        )
    }
}
