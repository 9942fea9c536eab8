/*
 * Shows a screen for editing the signed-in user's profile. A copy of the session's UserInfo fills
 * the form, and listeners write each change back into that copy: nickname typing, the gender
 * buttons, avatar upload and the date picker. Saving sends the copy through AccountViewModel. When
 * the callback runs, the session is updated and the screen closes. The fields userInfo and
 * calendar are shared by all the handlers.
 */
package com.tellalia.jijieandroid.account

import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.base.BaseUploadImgViewModel
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.ImageSelectHelper
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.filterEmptyOrBlank
import com.tellalia.core.utils.postUI
import com.tellalia.jijieandroid.account.model.UserInfo
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityProfileEditBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ProfileEditActivity : BaseActivity<ActivityProfileEditBinding>(),
    DatePickerDialog.OnDateSetListener {
    /**
     * Starts at the current moment, not at the stored birthdate, so the first time the picker
     * opens it shows today. Later openings show the last date picked.
     */
    private var calendar: Calendar = Calendar.getInstance()

    private val viewModel: AccountViewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    private val uploadImgViewModel: BaseUploadImgViewModel by lazy {
        ViewModelProvider(this)[BaseUploadImgViewModel::class.java]
    }

    /**
     * If there is no session user, this stays a default UserInfo, and saving sends it as it is.
     */
    var userInfo: UserInfo = UserInfo()

    override fun initView() {
        binding.genderBoy.isSelected = false
        binding.genderGirl.isSelected = false

        UserSession.userInfo?.also {
            // A copy of UserSession.userInfo: edits reach the session only once the save succeeds.
            userInfo = GsonUtils.fromJson(GsonUtils.toJson(it), UserInfo::class.java)
            // This reads the nickname from the session object, which matches the copy. If the
            // TextWatcher is already attached, setText also writes the same text into
            // userInfo.nickname.
            it.nickname.filterEmptyOrBlank {
                binding.nickNameEt.setText(it)
            }

            // birthdate is stored in seconds, so it is multiplied by 1000 to get milliseconds. For
            // example, 946684800 becomes 946684800000 ms, which shows as 2000-01-01 in a UTC zone.
            binding.birthTimeTv.text = TimeUtils.millis2String(userInfo.birthdate * 1000, "yyyy-MM-dd")

            // Going through performClick runs the gender listener, so the selection, the stroke
            // and userInfo.gender are set together. Any value other than "male" or "female" leaves
            // both buttons unselected.
            postUI({
                if (userInfo.gender == "female") {
                    binding.genderGirl.performClick()
                } else if (userInfo.gender == "male") {
                    binding.genderBoy.performClick()
                }
            }, 200)

            userInfo.avatarUrl.filterEmptyOrBlank {
                ImageLoadUtils.loadImg(it, binding.avatarIv)
            }

            userInfo.signature.filterEmptyOrBlank {
                binding.signature.setText(it)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.nickNameEt.setOnClickListener {
            it.requestFocus()
        }

        // Each button has its own throttle, and a tap is dropped whenever needSkip() returns true.
        val boyClickThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.genderBoy.setOnClickListener {
            if (boyClickThrottle.needSkip()) {
                return@setOnClickListener
            }
            // The selected state plus a 1-width stroke marks the chosen button, and the other
            // button is cleared to a 0 stroke.
            binding.genderBoy.isSelected = true
            binding.genderBoy.delegate.setStrokeWidth(1).update()
            binding.genderGirl.isSelected = false
            binding.genderGirl.delegate.setStrokeWidth(0).update()
            userInfo.gender = "male"
        }

        val girlClickThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.genderGirl.setOnClickListener {
            if (girlClickThrottle.needSkip()) {
                return@setOnClickListener
            }
            binding.genderBoy.isSelected = false
            binding.genderBoy.delegate.setStrokeWidth(0).update()
            binding.genderGirl.isSelected = true
            binding.genderGirl.delegate.setStrokeWidth(1).update()
            userInfo.gender = "female"
        }

        val clickThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.avatarIv.setOnClickListener {
            if (clickThrottle.needSkip()) {
                return@setOnClickListener
            }
            //选择图片
            ImageSelectHelper.selectImage(this) {
                // The compressed file is uploaded. Only a non-null URL replaces avatarUrl and the
                // shown image, so after a null result the previous avatar stays.
                uploadImgViewModel.uploadImg(it.compressPath, it.mimeType) { url, _ ->
                    url?.also {
                        userInfo.avatarUrl = url
                        ImageLoadUtils.loadImg(url, binding.avatarIv)
                    }
                }
            }
        }

        binding.nickNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty nickname.
                userInfo.nickname = s?.toString() ?: ""
            }
        })

        val clickSaveInfoThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.saveUserInfo.setOnClickListener {
            if (clickSaveInfoThrottle.needSkip()) {
                return@setOnClickListener
            }
            viewModel.updateUserProfile(userInfo) {
                // The edited copy is handed to the session only here, inside the update callback.
                UserSession.updateUserInfo(userInfo)
                ToastUtils.showShort("修改成功")
                finish()
            }
        }

        val clickSelectBirthThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.birthTimeLayout.setOnClickListener {
            if (clickSelectBirthThrottle.needSkip()) {
                return@setOnClickListener
            }
            showDatePicker()
        }
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityProfileEditBinding {
        return ActivityProfileEditBinding.inflate(layoutInflater)
    }

    private fun showDatePicker() {
        // Calendar.MONTH is passed unchanged, and onDateSet writes monthOfYear back unchanged, so
        // both directions use the same month numbering.
        val datePickerDialog = DatePickerDialog.newInstance(
            this,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(
                Calendar.DAY_OF_MONTH
            )
        )
        datePickerDialog.show(supportFragmentManager, "DatePickerDialog")
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Only year, month and day are replaced. The hour, minute, second and millisecond from
        // Calendar.getInstance() remain.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        // 格式化选择的日期（这里仅展示年月日，如需展示时间可以相应添加 HH:mm）
        val formattedDate = DateFormat.format("yyyy-MM-dd", calendar)
        // The value is divided by 1000 to get seconds, matching the multiply in initView. Because
        // the time of day is kept, a pick made at 10:30:00 stores a value 37800 seconds past local
        // midnight of that date.
        userInfo.birthdate = calendar.timeInMillis / 1000
        binding.birthTimeTv.text = formattedDate
    }
}
