/*
 * Lists the user's game roles with pull-to-refresh, lets a row delete a role or be picked, and
 * adds roles through a text field that the title bar's right icon reveals. Picking a role finishes
 * the activity with RESULT_OK and the role's name and id under GAME_ROLE_NAME and GAME_ROLE_ID.
 * Adding and deleting go through AccountViewModel, and a code 0 result from either reloads the
 * list. gameRoleListRes then refills the items list that the adapter shares. The input field hides
 * again when the keyboard closes and after every add response.
 */
package com.tellalia.jijieandroid.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.KeyboardFocusUtils
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.adapter.GameRoleAction
import com.tellalia.jijieandroid.account.adapter.GameRoleItemBinder
import com.tellalia.jijieandroid.account.model.GameRole
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityMyGameRoleListBinding
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Extra keys for the result Intent built in returnSelectedValue.
 */
const val GAME_ROLE_ID = "game_role_id"
const val GAME_ROLE_NAME = "game_role_name"
class MyGameRoleListActivity : BaseActivity<ActivityMyGameRoleListBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    private val adapter by lazy { MultiTypeAdapter() }
    private val items = mutableListOf<GameRole>()
    override fun initView() {
        val gameRoleItemBinder = GameRoleItemBinder()
        // The binder passes id, name and action. Actions other than DELETE and SELECT are ignored.
        gameRoleItemBinder.onGameRoleActionListener = { roleId, roleName, action ->
            if (action == GameRoleAction.DELETE){
                viewModel.deleteGameRole(roleId)
            }else if (action == GameRoleAction.SELECT){
                returnSelectedValue(roleName,roleId)
            }
        }
        adapter.register(GameRole::class.java,gameRoleItemBinder)
        binding.mRecyclerView.adapter = adapter
        adapter.items = items
        binding.titleView.setRightIcon(R.drawable.icon_add_more)
    }

    override fun initEvent() {
        super.initEvent()

        // Only IME_ACTION_SEND is consumed by returning true; other actions return false. Empty
        // text shows a toast and leaves the field open, while whitespace-only text passes
        // isNullOrEmpty and is sent as it is.
        binding.input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND){
                if (v.text.isNullOrEmpty()){
                    ToastUtils.showShort("请输入有效的游戏角色名称")
                }else{
                    viewModel.addGameRole(v.text.toString())
                }
                return@setOnEditorActionListener true
            }
            false
        }

        KeyboardFocusUtils.registerKeyboardListener(this,object :KeyboardFocusUtils.OnKeyboardStateChangeListener{
            override fun onKeyboardShown() {

            }

            // Closing the keyboard hides the field without clearing it, so the typed text is still
            // there the next time the icon is tapped.
            override fun onKeyboardHidden() {
                binding.input.visibility = View.GONE
            }
        })

        // A failed delete is silent, and the list stays as it was.
        viewModel.deleteGameRoleRes.observe(this){
            if (it?.code == 0){
                viewModel.getGameRoleList()
            }
        }

        viewModel.addGameRoleRes.observe(this){
            if (it?.code == 0){
                viewModel.getGameRoleList()
                binding.input.setText("")
                binding.input.clearFocus()
            }
            // Runs on every add response, success or not, so a failed add also closes the keyboard
            // and hides the field, keeping the typed text.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.input.windowToken, 0)
            binding.input.visibility = View.GONE
        }

        binding.titleView.setOnRightClickListener {
            // The field is made visible before requestFocus because a GONE view cannot take focus.
            binding.input.visibility = View.VISIBLE
            binding.input.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.mSmartRefreshLayout.setOnRefreshListener {
            viewModel.getGameRoleList()
        }

        viewModel.gameRoleListRes.observe(this){
            // As in the follow list, the spinner stops first and only a code 0 response replaces
            // the rows.
            binding.mSmartRefreshLayout.finishRefresh()
            it?.let {
                if (it.code == 0){
                    items.clear()
                    it.gamerRoleList?.let { items.addAll(it) }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getGameRoleList()
    }
    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMyGameRoleListBinding {
        return ActivityMyGameRoleListBinding.inflate(layoutInflater)
    }

    /**
     * Takes name before id, the reverse of the listener's order. The result is set before finish
     * so the caller receives it.
     */
    private fun returnSelectedValue(name:String,id:Long){
        val intent = Intent()
        intent.putExtra(GAME_ROLE_NAME,name)
        intent.putExtra(GAME_ROLE_ID,id)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }
}
