/*
 * Fills the attribute-description dialog when DialogX binds its custom view. It sets the title and
 * description text, and shifts the whole window up while the soft keyboard covers a large share of
 * the screen. It shows the image list held in GoodsAttrsDescDialog, picks one attribute layout by
 * the category number, and fills each field from GoodsAttrsDescDialog.selectedAttrs. Single-choice
 * fields show the first selected sub-attribute, multi-choice fields are rendered by
 * GoodsAttrsDescDialog.updateMultiAttrData, and every field gets a click listener with its own 500
 * ms UUThrottle. The image list, adapter and selected attributes live on GoodsAttrsDescDialog, so
 * they are shared state.
 */
package com.tellalia.jijieandroid.post.view

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.common.model.Category8001
import com.tellalia.jijieandroid.databinding.DialogGoodsAttrsDescLayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate1LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate2LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate3LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate4LayoutBinding
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate5LayoutBinding
import com.tellalia.jijieandroid.post.view.adapter.AddPostImgBinder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.concurrent.TimeUnit

/**
 * 属性描述弹窗：显示当前分类下属性编辑交互界面，使用xml配合代码
 */
class AttrsDescOnBindView(
    private val category: Category8001,
    private val descStr: String,
    private val activity: FragmentActivity,
    private val block: ((catId:Int, catName:String, selectedAttrs: List<Attributes8001>, selectedImgList:List<String>)->Unit)?,
    customView: Int) : OnBindView<CustomDialog?>(customView) {

    /**
     * Called with the inflated custom view v. The dialog parameter is nullable, so every use of it
     * here goes through a safe call or is passed on as is.
     */
    override fun onBind(dialog: CustomDialog?, v: View) {
        dialog?.setCancelable(true)
        val bind = DialogGoodsAttrsDescLayoutBinding.bind(v)
        // The title shows the category's displayName, or "--" when it is null.
        bind.titleTips.text = "识别${category.displayName ?: "--"}"
        bind.contentEt.setText(descStr)
        // rootView is the top of the hierarchy v belongs to, so the translations below move the
        // whole dialog window content, not only this layout.
        val rootView = bind.root.rootView
        // This listener runs on every global layout pass, including the ones caused by the
        // keyboard opening or closing, and recomputes the offset each time.
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener {
            val rect = Rect()
            // getWindowVisibleDisplayFrame fills rect with the part of the window not covered by
            // system UI such as the keyboard; rect.bottom is that part's lower edge.
            rootView.getWindowVisibleDisplayFrame(rect)
            // 计算屏幕可用高度
            val availableHeight = rect.bottom
            // Example: a root height of 2000 and a visible bottom of 1200 give 800. That is above
            // 2000 * 0.15 = 300, so the content moves up by 800. A visible bottom of 1920 gives
            // 80, so it moves back to 0.
            val heightDifference = v.rootView.height - availableHeight

            // The 15% threshold stops small gaps, such as a navigation bar, from being treated as
            // a keyboard.
            if (heightDifference > v.rootView.height * 0.15) { // 虚拟键盘弹出
                rootView.animate()
                    .translationY(-heightDifference.toFloat())
                    .setDuration(250L)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            } else { // 虚拟键盘隐藏
                // Resets the translation to 0 once the gap is small again, so the dialog returns
                // to its normal place.
                rootView.animate()
                    .translationY(0f)
                    .setDuration(200L) // 确保弹出的时间比隐藏时间长
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            }
        }

        //初始化图片列表数据
        val binder = AddPostImgBinder().apply {
            // 绑定删除事件，添加事件
            this.onItemRemoveListener = imgItemToggle
            this.onItemAddListener = imgAdd
        }
        // 初始化适配器、注册ViewBinder
        GoodsAttrsDescDialog.run {
            // Every String item, the empty placeholder included, is bound by this
            // AddPostImgBinder.
            imgAdapter.register(String::class.java, binder)
            bind.postImgRecycleView.adapter = imgAdapter
            // 少于6张时保留添加占位项，否则去掉占位项
            if (selectedImgList.size < 6) {
                // The empty string in selectedImgList is the add-image placeholder. Below 6
                // entries this line makes sure it is present: an existing placeholder is kept, a
                // missing one is appended.
                if ("" !in selectedImgList) selectedImgList.add("")
            } else {
                // The size includes the placeholder. Five images plus the placeholder make six
                // entries, so this branch removes it, and remove drops only the first "" it finds.
                selectedImgList.remove("")
            }
            imgAdapter.items = selectedImgList
            // A full refresh is used because the list was edited in place above with no finer
            // change event.
            imgAdapter.notifyDataSetChanged()
        }


        val attrsContainer = bind.attrsContainer
        val inflater = LayoutInflater.from(bind.root.context)
        // Clearing first keeps a repeated bind from stacking a second template under the first.
        attrsContainer.removeAllViews() //清空原来View
        // If the category number matches none of the five branches, this blank View is what gets
        // added, and the attribute area stays empty.
        var view = View(bind.root.context)

        // The category number picks the template. The layouts are not in branch order: 100210001
        // uses template 4, 100210002 template 3, 100210003 template 2, and 100210004 template 5.
        if (category.no.toInt() == 1002) {
            // Inflated with attachToRoot false so the container supplies layout params, and the
            // single addView at the end attaches it exactly once.
            view = inflater.inflate(R.layout.item_goods_attrs_desc_template_1_layout, attrsContainer, false)
            val attrsBind = ItemGoodsAttrsDescTemplate1LayoutBinding.bind(view)

            // 孔数（单选）
            val kongAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == SingleAttrType.KONG_COUNT.no }
            // Single-choice pattern: the entry is found by its no and only the first of its sAttrs
            // is used. A missing entry or an empty list shows an empty string.
            val kongAttrSelected = kongAttr?.sAttrs?.firstOrNull()
            attrsBind.attr8001KongContent.text = kongAttrSelected?.displayName ?: ""
            // The listener receives the current selection as well as the binding, so it can update
            // this content view. Each container gets its own throttle instance rather than sharing
            // one.
            attrsBind.attr8001KongContainer.setOnClickListener(
                KongCountClickListener(
                    UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind, kongAttrSelected
                )
            )

            // 材质（单选）
            val materialAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == SingleAttrType.QUALITY.no }
            val materialAttrSelected = materialAttr?.sAttrs?.firstOrNull()
            attrsBind.attr8001QualityContent.text = materialAttrSelected?.displayName ?: ""
            attrsBind.attr8001QualityContainer.setOnClickListener(
                QualityClickListener(
                    UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind, materialAttrSelected
                )
            )

            // 部位（多选）
            val baseAttrs = GoodsAttrsDescDialog.selectedAttrs.find { it.no == MultiAttrType.BASE.no }
            // Multi-choice pattern: the whole sAttrs list is passed on, or null when no entry with
            // this no exists, and updateMultiAttrData writes the text into the content view.
            GoodsAttrsDescDialog.updateMultiAttrData(attrsBind.attr8001BaseContent, MultiAttrType.BASE, baseAttrs?.sAttrs)

            // Unlike the single-choice listeners, the multi-choice ones are given no current
            // selection, only the activity, the throttle and the binding.
            attrsBind.attr8001BaseContainer.setOnClickListener(
                Template1BaseAttrClickListener(
                    UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind
                )
            )

            // 文字（多选）
            val wordAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == MultiAttrType.WORD.no }
            GoodsAttrsDescDialog.updateMultiAttrData(attrsBind.attr8001WordContent, MultiAttrType.WORD, wordAttr?.sAttrs)

            attrsBind.attr8001WordContainer.setOnClickListener(
                Template1WordAttrClickListener(
                    UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind
                )
            )

            // 装备（多选）
            val equipAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == MultiAttrType.EQUIP.no }
            GoodsAttrsDescDialog.updateMultiAttrData(attrsBind.attr8001EquipmentContent, MultiAttrType.EQUIP, equipAttr?.sAttrs ?: null)

            attrsBind.attr8001EquipmentContainer.setOnClickListener(
                Template1EquipAttrClickListener(
                    UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind
                )
            )
        } else
            if (category.no.toInt() == 100210001) {
                // Same single-choice and multi-choice patterns as the 1002 branch, on the template
                // 4 binding.
                view = inflater.inflate(R.layout.item_goods_attrs_desc_template_4_layout, attrsContainer, false)
                val attrsBind = ItemGoodsAttrsDescTemplate4LayoutBinding.bind(view)

                // 材质（单选）
                val qualityAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == SingleAttrType.QUALITY.no }
                val qualityAttrSelected = qualityAttr?.sAttrs?.firstOrNull()
                // Empty text when no quality entry or sub-attribute is selected.
                attrsBind.attr8001QualityContent.text = qualityAttrSelected?.displayName ?: ""
                attrsBind.attr8001QualityContainer.setOnClickListener(
                    Template4QualityAttrClickListener(
                        UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind, qualityAttrSelected
                    )
                )

                // 是否验资（单选）
                val verifyAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == SingleAttrType.VERIFY.no }
                val verifyAttrSelected = verifyAttr?.sAttrs?.firstOrNull()
                // Empty text when no verify entry or sub-attribute is selected.
                attrsBind.attr8001IsVerifyContent.text = verifyAttrSelected?.displayName ?: ""
                attrsBind.attr8001IsVerifyContainer.setOnClickListener(
                    Template4VerifyAttrClickListener(
                        UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind, verifyAttrSelected
                    )
                )

                // 文字（多选）
                val wordAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == MultiAttrType.WORD.no }
                // Word selections are drawn through the shared helper, the same way as in template
                // 1.
                GoodsAttrsDescDialog.updateMultiAttrData(attrsBind.attr8001WordContent, MultiAttrType.WORD, wordAttr?.sAttrs ?: null)
                attrsBind.attr8001WordContainer.setOnClickListener(
                    Template4WordAttrClickListener(
                        UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind
                    )
                )

            }else
                if (category.no.toInt() == 100210002) {
                    // This branch has a single field, the single-choice grade.
                    view = inflater.inflate(R.layout.item_goods_attrs_desc_template_3_layout, attrsContainer, false)
                    val attrsBind = ItemGoodsAttrsDescTemplate3LayoutBinding.bind(view)

                    // 等级（单选）
                    val gradeAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == SingleAttrType.GRADE.no }
                    val gradeAttrSelected = gradeAttr?.sAttrs?.firstOrNull()
                    // The first sAttrs entry is shown, or an empty string when there is none.
                    attrsBind.attr8001GradeContent.text = gradeAttrSelected?.displayName ?: ""
                    attrsBind.attr8001GradeContainer.setOnClickListener(
                        Template3GradeAttrClickListener(
                            UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind, gradeAttrSelected
                        )
                    )
                } else
                    if (category.no.toInt() == 100210003) {
                        // Template 2 repeats the hole-count and word fields of template 1, but
                        // with its own listener classes bound to this binding type.
                        view = inflater.inflate(R.layout.item_goods_attrs_desc_template_2_layout, attrsContainer, false)
                        val attrsBind = ItemGoodsAttrsDescTemplate2LayoutBinding.bind(view)

                        // 孔数（单选）
                        val kongAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == SingleAttrType.KONG_COUNT.no }
                        val kongAttrSelected = kongAttr?.sAttrs?.firstOrNull()
                        // Empty text when no hole-count entry or sub-attribute is selected.
                        attrsBind.attr8001KongContent.text = kongAttrSelected?.displayName ?: ""
                        attrsBind.attr8001KongContainer.setOnClickListener(
                            KongCountTemplate2ClickListener(
                                UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind, kongAttrSelected
                            )
                        )

                        // 文字（多选）
                        val wordAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == MultiAttrType.WORD.no }
                        // Word selections are rendered through the shared helper, as in the other
                        // templates.
                        GoodsAttrsDescDialog.updateMultiAttrData(attrsBind.attr8001WordContent, MultiAttrType.WORD, wordAttr?.sAttrs ?: null)

                        attrsBind.attr8001WordContainer.setOnClickListener(
                            WordClickListener(
                                UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind
                            )
                        )
                    }else
                        if (category.no.toInt() == 100210004) {
                            // Template 5 holds only single-choice fields: role, picture and scene.
                            view = inflater.inflate(R.layout.item_goods_attrs_desc_template_5_layout, attrsContainer, false)
                            val attrsBind = ItemGoodsAttrsDescTemplate5LayoutBinding.bind(view)

                            // 职业（单选）
                            val roleAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == SingleAttrType.ROLE.no }
                            val roleAttrSelected = roleAttr?.sAttrs?.firstOrNull()
                            // Empty text when no role entry or sub-attribute is selected.
                            attrsBind.attr8001RoleContent.text = roleAttrSelected?.displayName ?: ""
                            attrsBind.attr8001RoleContainer.setOnClickListener(
                                RoleClickListener(
                                    UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind, roleAttrSelected
                                )
                            )

                            // 画面（单选）
                            val huaAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == SingleAttrType.HUA.no }
                            val huaAttrSelected = huaAttr?.sAttrs?.firstOrNull()
                            // Empty text when no picture entry or sub-attribute is selected.
                            attrsBind.attr8001HuaContent.text = huaAttrSelected?.displayName ?: ""
                            attrsBind.attr8001HuaContainer.setOnClickListener(
                                HuaClickListener(
                                    UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind, huaAttrSelected
                                )
                            )

                            // 场景（单选）
                            val sceneAttr = GoodsAttrsDescDialog.selectedAttrs.find { it.no == SingleAttrType.SCENE.no }
                            val sceneAttrSelected = sceneAttr?.sAttrs?.firstOrNull()
                            // Empty text when no scene entry or sub-attribute is selected.
                            attrsBind.attr8001SceneContent.text = sceneAttrSelected?.displayName ?: ""
                            attrsBind.attr8001SceneContainer.setOnClickListener(
                                SceneClickListener(
                                    UUThrottle(500L, TimeUnit.MILLISECONDS), activity, attrsBind, sceneAttrSelected
                                )
                            )

                        }
        // Adds whichever view the branches produced: an inflated template, or the blank
        // placeholder View.
        attrsContainer.addView(view)
        // Saving hands the dialog and the callback to ConfirmClickListener, which builds the result
        // from the same binding.
        bind.saveBtn.setOnClickListener(ConfirmClickListener(UUThrottle(500L, TimeUnit.MILLISECONDS), dialog,block, bind))
    }
}
