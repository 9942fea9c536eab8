/*
 * Shows a bottom dialog that lists the categories under a parent kind in a six-column grid, which
 * text typed in a search bar can narrow. The singleton shares two lists with one lazily built
 * adapter. Each bind empties both lists and fills them again once the config request returns.
 * Picking an item closes the dialog and calls block with 3 and that item. The lifecycle callback
 * reports any other close.
 */
package com.tellalia.jijieandroid.post.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tellalia.core.utils.DialogUtils
import com.tellalia.core.utils.KeyboardFocusUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.postUI
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.Category8001
import com.tellalia.jijieandroid.common.model.Config8001Res
import com.tellalia.jijieandroid.common.model.GlobalBizConfig
import com.tellalia.jijieandroid.databinding.DialogGoodsKindLayoutBinding
import com.tellalia.jijieandroid.post.view.adapter.GoodsKindItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.concurrent.TimeUnit

object Goods8001KindDialog {
  /**
   * Same list instance the adapter is given, so clearing or filling it changes the shown data
   * directly, followed by notifyDataSetChanged.
   */
  private val items = mutableListOf<Category8001>()
  /**
   * Keeps the full sorted result so every search filters from all loaded categories, not from the
   * previous filter's leftovers.
   */
  private val sourceItems = mutableListOf<Category8001>()

  fun showKindDialog(activity: FragmentActivity, kind: Category8001, block: ((kind: Int, select: Category8001?) -> Unit)? = null) {
    // Set before dismiss in the pick listener, so onDismiss, which fires for that dismiss, skips
    // its own callback.
    var operateByBtn = false
    DialogUtils.showBottomWithDismiss(
      object : OnBindView<CustomDialog>(R.layout.dialog_goods_kind_layout) {
        override fun onBind(dialog: CustomDialog?, v: View) {
          dialog?.setCancelable(true)
          items.clear()
          sourceItems.clear()
          val binding = DialogGoodsKindLayoutBinding.bind(v)
          binding.titleTips.text = kind.displayName.let { n -> "选择${n ?: ""}"}
          binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
              // An emptied bar restores every category. Other text keeps items whose displayName
              // contains it, case-sensitively, with a null name counting as empty; "an" keeps
              // "Banana" but drops "Anise".
              if (s != null && s.length == 0) {
                items.clear()
                items.addAll(sourceItems)
                adapter.notifyDataSetChanged()
              } else if (s != null) {
                val search = s.toString()
                items.clear()
                items.addAll(sourceItems.filter { item -> (item.displayName ?: "").contains(search) })
                adapter.notifyDataSetChanged()
              }
            }
          })
          // Clicks are passed through needSkip on a 500 ms throttle before the keyboard is hidden.
          val limitClick = UUThrottle(500, TimeUnit.MILLISECONDS)
          binding.search.setOnClickListener {
            if (limitClick.needSkip()) {
              return@setOnClickListener
            }
            KeyboardFocusUtils.hideKeyboardAndClearFocus(activity, binding.searchBar)
          }
          val binder = GoodsKindItemBinder()
          binder.onItemSelectedListener = {
            operateByBtn = true
            dialog?.dismiss()
            block?.invoke(3, it)
          }
          // The adapter is created once for the object and reused by each showing, so every bind
          // registers a fresh binder for Category8001.
          adapter.register(Category8001::class.java, binder)
          binding.mRecyclerView.adapter = adapter
          binding.mRecyclerView.layoutManager = GridLayoutManager(binding.mRecyclerView.context, 6)
          adapter.items = items
          requestKinds(kind.no) { _, response, _ ->
            val kinds = response?.kinds ?: return@requestKinds
            postUI({
              items.addAll(kinds.sortedBy { k -> k.sort })
              sourceItems.addAll(items)
              adapter.notifyDataSetChanged()
            }, 0)
          }

        }
      },
      object : DialogLifecycleCallback<CustomDialog>() {
        override fun onDismiss(dialog: CustomDialog?) {
          super.onDismiss(dialog)
          // Every dismiss but the one after an item pick calls block with 2 and null.
          if (!operateByBtn) {
            block?.invoke(2, null)
          }
        }
      }
    )
  }

  /**
   * Passes 0 and the parent's number to get8001Config and forwards its result unchanged to block.
   */
  private fun requestKinds(kindNo: Long, block: (isSuccess: Boolean, response: Config8001Res?, errorText: String?) -> Unit) {
    GlobalBizConfig.get8001Config(0, kindNo, block)
  }

  private val adapter: MultiTypeAdapter by lazy {
    MultiTypeAdapter()
  }
}
