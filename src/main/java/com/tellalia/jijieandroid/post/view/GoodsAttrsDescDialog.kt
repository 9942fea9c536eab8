package com.tellalia.jijieandroid.post.view

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.DialogUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.common.model.Category8001
import com.tellalia.jijieandroid.databinding.DialogGoodsAttrsDescLayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate1LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate2LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate5LayoutBinding
import com.tellalia.jijieandroid.post.view.adapter.GoodsAttrSelectedItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Holds the selections for one dialog at a time. Its state is shared by every show, and
 * showAttrsDescDialog resets it before binding.
 */
object GoodsAttrsDescDialog {

    /**
     * A single adapter instance reused by every dialog shown. initImgUploadViews points its items
     * at selectedImgList each time.
     */
    private val imgAdapter by lazy { MultiTypeAdapter() }
    /**
     * Keeps at most one entry per `no` when filled through addSelectedItem. ConfirmClickListener
     * reads it when the user confirms.
     */
    internal val selectedAttrs = mutableListOf<Attributes8001>()
    internal val selectedImgList = mutableListOf<String>()

    // Replaces the sub attributes of an entry with the same number, or adds the entry
    private fun addSelectedItem(newItem: Attributes8001?) {
        // A null item is ignored, so the list is left unchanged.
        if (newItem != null) {
            val present = selectedAttrs.any { it.no == newItem.no }
            if (present) {
                // Only sAttrs is replaced; displayName and any other fields of the stored entry
                // stay as first added.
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
        // Carries only the type's number and display name. It is the request for the picker and
        // the fallback entry when nothing is chosen.
        val temp = Attributes8001()
        temp.no = type.no
        temp.displayName = type.displayName
        Goods8001AttributeDialog.showAttrDialog(activity, temp, selected) { _, attr ->
            attrContent.text = attr?.displayName.orEmpty()
            // A null pick clears the text. It also overwrites the stored entry's sAttrs with
            // temp's unset value.
            addSelectedItem(attr ?: temp)
        }
    }

    private fun updateMultiAttrData(
        attrList: RecyclerView,
        type: MultiAttrType,
        selectedList: List<Attributes8001>?
    ) {
        val temp = Attributes8001()
        temp.no = type.no
        temp.displayName = type.displayName
        // A fresh adapter on every call replaces whatever the list showed before.
        val adapter = MultiTypeAdapter()
        GoodsAttrSelectedItemBinder().run {
            setOnItemDeletedListener { item ->
                val remaining = temp.sAttrs?.filter { it != item }?.toMutableList() ?: mutableListOf()
                temp.sAttrs = remaining
                addSelectedItem(temp)
                adapter.items = remaining
                adapter.notifyDataSetChanged()
            }
            adapter.register(Attributes8001::class.java, this)
        }
        // Two rows that scroll sideways.
        attrList.layoutManager = GridLayoutManager(
            attrList.context, 2, RecyclerView.HORIZONTAL, false
        )
        attrList.adapter = adapter

        // Copies the picker's result, so deletions never touch the caller's list. A null result
        // becomes an empty list, which still overwrites the stored entry.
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
        // Pre-selects what is already stored for this type, or null if nothing is.
        val sAttrs = selectedAttrs.find { it.no == temp.no }?.sAttrs
        Goods8001ListAttributeDialog.showAttrDialog(activity, temp, sAttrs) { _, selectedList ->
            updateMultiAttrData(attrList, type, selectedList)
        }
    }

    fun showAttrsDescDialog(
        activity: FragmentActivity, fC: Category8001, descStr: String?,
        imgList: MutableList<String>?, attrs: MutableList<Attributes8001>?,
        block: ((Int, String, List<Attributes8001>, List<String>) -> Unit)? = null,
    ) {
        // Clearing first keeps one dialog's choices out of the next. Duplicate `no` values in
        // attrs collapse to one entry, with the last sAttrs winning.
        selectedAttrs.clear()
        selectedImgList.clear()
        imgList?.forEach { selectedImgList.add(it) }
        attrs?.forEach { addSelectedItem(it) }

        DialogUtils.showBottomWithDismiss(
            object : OnBindView<CustomDialog>(R.layout.dialog_goods_attrs_desc_layout) {
                override fun onBind(dialog: CustomDialog?, v: View) {
                    val binding = DialogGoodsAttrsDescLayoutBinding.bind(v)
                    binding.contentEt.setText(descStr)

                    initImgUploadViews(binding)

                    // Looked up once at bind time. Each listener keeps that value for every later
                    // click.
                    fun selectedOf(type: SingleAttrType) = selectedAttrs.find { it.no == type.no }

                    // Attach the attribute template that belongs to the category's last tag
                    val inflater = LayoutInflater.from(activity)
                    // Chooses by the last tag's templateNo. An empty contentCate or an unmatched
                    // number falls back to template 1.
                    when (fC.contentCate.lastOrNull()?.templateNo) {
                        TemplateEnum.TEMPLATE_2.type -> {
                            val temp2 = ItemGoodsAttrsDescTemplate2LayoutBinding.inflate(
                                inflater, binding.attrContent, true
                            )
                            temp2.attr8001KongContent.setOnClickListener(
                                KongCountTemplate2ClickListener(
                                    UUThrottle(), activity, temp2, selectedOf(SingleAttrType.KONG_COUNT)
                                )
                            )
                            temp2.attr8001WordContent.setOnClickListener(
                                WordClickListener(UUThrottle(), activity, temp2)
                            )
                        }

                        TemplateEnum.TEMPLATE_5.type -> {
                            val temp5 = ItemGoodsAttrsDescTemplate5LayoutBinding.inflate(
                                inflater, binding.attrContent, true
                            )
                            temp5.attr8001RoleContent.setOnClickListener(
                                RoleClickListener(UUThrottle(), activity, temp5, selectedOf(SingleAttrType.ROLE))
                            )
                            temp5.attr8001HuaContent.setOnClickListener(
                                HuaClickListener(UUThrottle(), activity, temp5, selectedOf(SingleAttrType.HUA))
                            )
                            temp5.attr8001SceneContent.setOnClickListener(
                                SceneClickListener(UUThrottle(), activity, temp5, selectedOf(SingleAttrType.SCENE))
                            )
                        }

                        else -> {
                            val temp1 = ItemGoodsAttrsDescTemplate1LayoutBinding.inflate(
                                inflater, binding.attrContent, true
                            )
                            temp1.attr8001KongContent.setOnClickListener(
                                KongCountClickListener(
                                    UUThrottle(), activity, temp1, selectedOf(SingleAttrType.KONG_COUNT)
                                )
                            )
                            temp1.attr8001QualityContent.setOnClickListener(
                                QualityClickListener(
                                    UUThrottle(), activity, temp1, selectedOf(SingleAttrType.QUALITY)
                                )
                            )
                        }
                    }

                    // The listener reads the shared selections at click time, not at bind time.
                    binding.confirmBt.setOnClickListener(ConfirmClickListener(UUThrottle(), dialog, block, binding))
                }
            },
            object : DialogLifecycleCallback<CustomDialog>() {}
        )
    }

    private fun initImgUploadViews(binding: DialogGoodsAttrsDescLayoutBinding) {
        binding.uploadImgContent.run {
            imgAdapter.run {
                register(String::class.java, PostImgUploadItemBinder())
                // Shows the shared image list that ConfirmClickListener later reports.
                items = selectedImgList
                adapter = this
            }
        }
    }
}
