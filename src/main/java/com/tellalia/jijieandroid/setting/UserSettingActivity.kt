/*
 * Builds the settings screen. Most rows open a native activity, an H5 page in WebH5Activity, or
 * the app market. Two rows act in place. Clearing the cache wipes the internal and external caches
 * and then re-reads the size of cacheDir for its row. Logging out first goes through
 * SettingViewModel, and only its callback clears the login state and closes the screen.
 */
package com.tellalia.jijieandroid.setting

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.AppMarketHelper
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.BuildConfig
import com.tellalia.jijieandroid.account.MyBlackListActivity
import com.tellalia.jijieandroid.account.UserAccountSecurityActivity
import com.tellalia.jijieandroid.databinding.ActivityUserSettingBinding
import com.tellalia.jijieandroid.setting.vm.SettingViewModel
import com.tellalia.jijieandroid.web.PRIVACY_URL
import com.tellalia.jijieandroid.web.TERMS_URL
import com.tellalia.jijieandroid.web.WebH5Activity
import java.util.concurrent.TimeUnit

/**
 * 设置 (Mine → 设置).
 */
class UserSettingActivity : BaseActivity<ActivityUserSettingBinding>() {

    /**
     * Created on first use, which is the logout tap, and scoped to this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[SettingViewModel::class.java]
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityUserSettingBinding {
        return ActivityUserSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.versionUpgrade.setRightText("V${BuildConfig.VERSION_NAME}")
        // The size shown is of cacheDir alone, read here and again after each clearing.
        binding.cacheClear.setRightText(FileUtils.getSize(cacheDir))
        // Decided once while the view is built; nothing on this screen changes it later.
        binding.loginOut.isVisible = AppConfig.isLogin()
    }

    override fun initEvent() {
        super.initEvent()
        binding.accountAndSecurity.setOnItemClickListener { open(UserAccountSecurityActivity::class.java) }
        binding.teenageMode.setOnItemClickListener { open(TeenageModeActivity::class.java) }
        binding.blackList.setOnItemClickListener { open(MyBlackListActivity::class.java) }
        binding.privacy.setOnItemClickListener { openWeb(PRIVACY_URL, "隐私政策") }
        binding.terms.setOnItemClickListener { openWeb(TERMS_URL, "用户协议") }
        binding.qtIV.setOnItemClickListener { open(UserCommonQtActivity::class.java) }
        binding.aboutMe.setOnItemClickListener { open(UserAboutActivity::class.java) }
        binding.versionUpgrade.setOnItemClickListener { AppMarketHelper.goToMarket(this) }
        binding.cacheClear.setOnItemClickListener {
            CleanUtils.cleanInternalCache()
            CleanUtils.cleanExternalCache()
            // Read again after clearing, so the row shows what is left.
            binding.cacheClear.setRightText(FileUtils.getSize(cacheDir))
            ToastUtils.showShort("缓存已清除")
        }
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.loginOut.setOnClickListener {
            if (throttle.needSkip()) return@setOnClickListener
            // The local login state is cleared only when logOut calls back. If it never calls, the
            // user stays logged in and the screen stays open.
            viewModel.logOut {
                AppConfig.loginOut()
                finish()
            }
        }
    }

    private fun open(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    private fun openWeb(url: String, title: String) {
        val intent = Intent(this, WebH5Activity::class.java)
        // The page address and its header title go in string extras named url and title.
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }
}
