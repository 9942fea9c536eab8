/*
 * Shows one tab's Attributes8001 items in a RecyclerView through a MultiTypeAdapter and passes
 * taps to a host callback together with the tab's own attribute. Both values travel in the
 * fragment's arguments bundle and are read lazily on first use, and updateItemState rewrites the
 * selection flags.
 */
package com.tellalia.jijieandroid.post.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf

import com.tellalia.core.base.BaseFragment
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.FragmentGoods8001TabAttrsLayoutBinding
import com.tellalia.jijieandroid.post.view.adapter.GoodsAttrItemBinder
import com.drakeet.multitype.MultiTypeAdapter

class Goods8001TabAttrsFragment() :
    BaseFragment<FragmentGoods8001TabAttrsLayoutBinding>() {

    /**
     * Putting the values in arguments lets them survive the platform recreating the fragment
     * through the no-argument constructor.
     */
    constructor(tabAttr: Attributes8001?, attrs: List<Attributes8001>?) : this() {
        arguments = bundleOf("tabAttr" to tabAttr, "attrs" to attrs)
    }

    /**
     * requireArguments throws if the fragment was built with the empty constructor and no bundle
     * was set.
     */
    val tabAttr by lazy { requireArguments().getSerializable("tabAttr") as Attributes8001? }

    @Suppress("UNCHECKED_CAST")
    val attrs by lazy { requireArguments().getSerializable("attrs") as List<Attributes8001>? }

    private val adapter by lazy { MultiTypeAdapter() }

    var onItemSelectedListener: ((tabAttr: Attributes8001?, itemAttr: Attributes8001) -> Unit)? =
        null

    override fun viewBindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGoods8001TabAttrsLayoutBinding =
        FragmentGoods8001TabAttrsLayoutBinding.inflate(inflater)

    override fun initView() {
        super.initView()
        val attrItemBinder = GoodsAttrItemBinder()
        // The binder reports only the tapped item, and this wrapper adds tabAttr so the host knows
        // which tab it came from.
        attrItemBinder.onItemSelectedListener = {
            onItemSelectedListener?.invoke(tabAttr, it)
        }
        adapter.register(attrItemBinder)
        binding.mRecyclerView.adapter = adapter
        if (attrs != null) {
            adapter.items = attrs!!
            adapter.notifyDataSetChanged()
        }
    }

    override fun initEvent() {
        super.initEvent()
    }


    // Marks only the attribute matching itemAttr as selected and refreshes the list
    fun updateItemState(itemAttr: Attributes8001?) {
        val list = arrayListOf<Attributes8001>()
        attrs?.forEach {
            // This changes the shared objects in attrs in place. A null itemAttr clears every item
            // whose no is non-null.
            it.selected = (itemAttr?.no == it.no)
            list.add(it)
        }
        adapter.items = list
        adapter.notifyDataSetChanged()
    }
}
