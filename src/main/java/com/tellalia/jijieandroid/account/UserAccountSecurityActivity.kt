/*
 * Account-and-security menu. Its two rows open ID verification through a router path and
 * cancellation through a direct intent. The mobile and verification status are refreshed from
 * UserSession in onResume.
 */
package com.tellalia.jijieandroid.account

import android.content.Intent
import android.view.LayoutInflater
import com.tellalia.core.base.BaseActivity
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.databinding.ActivityUserAccountSecurityBinding
import com.therouter.TheRouter

/**
 * 账号与安全: mobile, real-name verification and account cancellation.
 */
class UserAccountSecurityActivity : BaseActivity<ActivityUserAccountSecurityBinding>() {

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityUserAccountSecurityBinding {
        return ActivityUserAccountSecurityBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.verifyID.setOnItemClickListener {
            // Navigates by route path; the router resolves the target screen.
            TheRouter.build("app/page/IDVerify").navigation()
        }
        binding.unRegister.setOnItemClickListener {
            startActivity(Intent(this, AccountUnRegisterActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every return, so a finished verification shows at once.
        binding.tvMobile.setRightText(UserSession.userInfo?.mobile)
        // A missing userInfo and a null isVerify both show 未认证, since only true matches.
        binding.verifyID.setRightText(if (UserSession.userInfo?.isVerify == true) "已认证" else "未认证")
    }
}
