/*
 * Base for fragments built on a view binding: onCreateView stores the subclass's binding and
 * returns its root, then onViewCreated calls the three hooks.
 */
package com.tellalia.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * binding is set in onCreateView; initView, initEvent and initData run in onViewCreated, once the
 * view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Reassigned on every onCreateView, so after the view is recreated it points at the new views;
     * reading it before the first onCreateView throws.
     */
    lateinit var binding: VB

    abstract fun viewBindingInflate(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = viewBindingInflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initData()
    }

    open fun initView() {}

    open fun initEvent() {}

    open fun initData() {}
}
