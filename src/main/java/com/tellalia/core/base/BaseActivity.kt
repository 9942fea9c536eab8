/*
 * Base for activities built on a view binding: the subclass supplies the inflater, and onCreate
 * fills binding before any init hook runs. The hooks may therefore read binding, but nothing may
 * read it before onCreate. Route injection comes first, so injected fields are ready in every
 * hook.
 */
package com.tellalia.core.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.therouter.TheRouter

/**
 * Injects the @Autowired fields, sets the binding's root as content, then runs initView, initEvent
 * and initData in that order.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    abstract fun inflaterBinding(layoutInflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        binding = inflaterBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initEvent()
        initData()
    }

    open fun initView() {}

    open fun initEvent() {}

    open fun initData() {}
}
