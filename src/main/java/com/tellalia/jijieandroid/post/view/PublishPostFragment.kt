/*
 * Builds a post-publishing form with a row of top categories, a row of labels taken from the first
 * category, an image grid of up to six pictures, title and content fields, and a location switch.
 * The grid keeps an empty-string entry at its end that stands for the add button. initView fills
 * the three MultiTypeAdapters, and initEvent wires touches, clicks and the PublishViewModel
 * observers. publish() checks the form, builds an ArticlePublishReq and hands it to the view
 * model, and a successful result finishes the activity. Location arrives through updateLocation
 * and is read by both publish and updateLocationUI.
 */
package com.tellalia.jijieandroid.post.view

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.EasyLocationCoroutine
import com.tellalia.core.utils.KeyboardFocusUtils
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.postUI
import com.tellalia.core.view.MediaSelectDialog
import com.tellalia.jijieandroid.common.model.Category
import com.tellalia.jijieandroid.common.model.CategoryLabel
import com.tellalia.jijieandroid.common.model.GlobalBizConfig
import com.tellalia.jijieandroid.databinding.FragmentPublishPostLayoutBinding
import com.tellalia.jijieandroid.home.model.HomeReqLocation
import com.tellalia.jijieandroid.post.model.ArticlePublishReq
import com.tellalia.jijieandroid.post.view.adapter.AddPostImgBinder
import com.tellalia.jijieandroid.post.view.adapter.GCategoryItemBinder
import com.tellalia.jijieandroid.post.view.adapter.LCategoryItemBinder
import com.tellalia.jijieandroid.post.viewmodel.PublishViewModel
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.TimeUnit

class PublishPostFragment : BaseFragment<FragmentPublishPostLayoutBinding>(), Publish {
    /**
     * Called each time the fragment's view resumes, with the selected top category's display name,
     * or null when no category is selected.
     */
    var onCategoryUpdateListener: ((String?) -> Unit)? = null
    /**
     * Invoked each time the location switch is turned on; this class never requests a location
     * itself.
     */
    var onRequestLocationListener: (() -> Unit)? = null
    /**
     * Set to the first category in initView and never changed elsewhere in this class; publish
     * rejects it when it is null or its no is not positive.
     */
    private var selectedGCategory: Category? = null
    /**
     * Starts as the first label of the first category and is replaced by whatever label the label
     * binder reports as tapped.
     */
    private var selectedLabel: CategoryLabel? = null

    /**
     * Holds the last non-null location passed to updateLocation; a null call keeps the previous
     * value.
     */
    private var location: EasyLocationCoroutine.CityLocation? = null

    override fun viewBindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPublishPostLayoutBinding {
        return FragmentPublishPostLayoutBinding.inflate(layoutInflater)
    }

    // 所有选中图片
    internal val selectedImgList = mutableListOf<String>()
    internal val imgAdapter by lazy { MultiTypeAdapter() }
    private val gAdapter by lazy { MultiTypeAdapter() }
    private val lAdapter by lazy { MultiTypeAdapter() }
    /**
     * Scoped to this fragment, so its LiveData results outlive view recreation.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this).get(PublishViewModel::class.java)
    }

    override fun initView() {
        super.initView()

        // 顶部子栏目
        gAdapter.register(Category::class.java, GCategoryItemBinder())
        binding.gCategoryRecycleView.adapter = gAdapter
        // Each configured category is added with selected cleared, then only the first is marked.
        // A missing config gives an empty row and leaves selectedGCategory null.
        val gList = mutableListOf<Category>()
        GlobalBizConfig.globalConfigRes?.fCategory?.let {
            for (item in it) {
                item.selected = false
                gList.add(item)
            }
        }
        if (gList.isNotEmpty()) {
            gList.first().selected = true
            selectedGCategory = gList.first()
        }
        gAdapter.items = gList
        gAdapter.notifyDataSetChanged()

        // 标签
        val lBinder = LCategoryItemBinder()
        // Only the tapped label is marked, by matching no values. A tapped label whose no is 0
        // leaves every label unselected but still becomes selectedLabel, which publish then
        // rejects.
        lBinder.onItemSelectedListener = { item ->
            selectedLabel = item
            val list = mutableListOf<CategoryLabel>()
            for (label in lAdapter.items) {
                // The safe cast skips any item that is not a CategoryLabel.
                val temp = label as? CategoryLabel
                temp?.let {
                    it.selected = item.no != 0L && item.no == it.no
                    list.add(it)
                }
            }
            lAdapter.items = list
            lAdapter.notifyDataSetChanged()
        }
        lAdapter.register(CategoryLabel::class.java, lBinder)
        binding.labelRecycleView.adapter = lAdapter
        // Labels come only from the first category's sLabels, which matches the category selected
        // above.
        val lList = mutableListOf<CategoryLabel>()
        if (gList.isNotEmpty()) {
            gList.first().sLabels?.let {
                for (item in it) {
                    item.selected = false
                    lList.add(item)
                }
            }
            if (lList.isNotEmpty()) {
                lList.first().selected = true
                selectedLabel = lList.first()
            }
        }
        lAdapter.items = lList
        lAdapter.notifyDataSetChanged()

        // 九宫格图片
        val imgBinder = AddPostImgBinder()
        // Example: with six images and no placeholder, removing one leaves five entries, so the
        // placeholder is appended again.
        imgBinder.onItemRemoveListener = { item ->
            if (selectedImgList.contains(item)) {
                selectedImgList.remove(item)
                imgAdapter.notifyDataSetChanged()
            }
            if (selectedImgList.size < 6) {
                if (!selectedImgList.contains("")) {
                    selectedImgList.add("")
                }
            }
        }
        imgBinder.onItemAddListener = {
            MediaSelectDialog.showSelectDialog { type, imgUrl, errmsg ->
                if (type == 3) {
                    if (!imgUrl.isNullOrEmpty()) {
                        // 新图片插入到末尾的添加占位项之前
                        if (!selectedImgList.contains(imgUrl)) {
                            // Inserting at size - 1 puts the image before the last entry. For
                            // example, ["a","b",""] plus "c" becomes ["a","b","c",""].
                            selectedImgList.add(selectedImgList.size - 1, imgUrl)
                            imgAdapter.notifyDataSetChanged()
                        }
                        // With six images the list is full, so the placeholder is removed. This
                        // caps the list at six images.
                        if (selectedImgList.size > 6) {
                            // Example: five images plus the placeholder make six entries, so
                            // adding a sixth image gives seven and the placeholder is dropped.
                            selectedImgList.remove("")
                        }
                    } else {
                        ToastUtils.showShort(errmsg)
                    }
                }
            }
        }
        imgAdapter.register(String::class.java, imgBinder)
        binding.postImgRecycleView.adapter = imgAdapter

        // selectedImgList is a fragment field that outlives the view, so this step keeps at most
        // one placeholder, at the end, each time initView runs.
        if (selectedImgList.count { it != "" } < 6) {
            // The placeholder goes (back) to the end of the list.
            selectedImgList.remove("")
            selectedImgList.add("")
        } else {
            selectedImgList.remove("")
        }
        // The adapter holds this same list object, so later in-place edits show up after
        // notifyDataSetChanged.
        imgAdapter.items = selectedImgList
        imgAdapter.notifyDataSetChanged()

        // 监听Fragment视图的生命周期
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                Log.d("PublishPostFragment", "PublishPostFragmentVisible")
                onCategoryUpdateListener?.invoke(selectedGCategory?.displayName)
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d("PublishPostFragment", "PublishPostFragmentInVisible")
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        // Returning false lets the touch carry on to normal handling; only ACTION_DOWN hides the
        // keyboard for both text fields.
        binding.container.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // 点击空白处隐藏键盘
                KeyboardFocusUtils.hideKeyboardAndClearFocus(requireActivity(), binding.titleEt)
                KeyboardFocusUtils.hideKeyboardAndClearFocus(requireActivity(), binding.contentEt)
            }
            false
        }
        // The image grid gets the same keyboard-hiding handler as the container.
        binding.postImgRecycleView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // 点击空白处隐藏键盘
                KeyboardFocusUtils.hideKeyboardAndClearFocus(requireActivity(), binding.titleEt)
                KeyboardFocusUtils.hideKeyboardAndClearFocus(requireActivity(), binding.contentEt)
            }
            false
        }

        // 防止重复点击
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.aiRec.setOnClickListener {
            if (throttle.needSkip()) {
                return@setOnClickListener
            }
            // The placeholder is filtered out, so only real image URLs go to recognition.
            val imgList = selectedImgList.filter { it != "" }
            if (imgList.isEmpty()) {
                ToastUtils.showLong("请先选择图片上传")
            } else {
                viewModel.imgRec(imgList)
            }
        }

        // 是否开启定位
        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            updateLocationUI()
            // The text refresh runs on every toggle, clearing the text when the switch is off; the
            // listener is called only when it turns on.
            if (isChecked) {
                // 请求定位
                onRequestLocationListener?.invoke()
            }
        }

        // Success needs both code 0 and a positive articleId. Otherwise the failure toast appends
        // the message, or nothing when the message is null.
        viewModel.articlePublishRes.observe(this) {
            if (it.code == 0 && it.articleId > 0) {
                ToastUtils.showShort("发布成功")
                requireActivity().finish()
            } else {
                ToastUtils.showShort("发布失败" + (it.message ?: ""))
            }
        }

        viewModel.imgRecRes.observe(this) {
            if (it.code == 0) {
                it.content?.let { msg ->
                    if (msg.isNotEmpty()) {
                        // The recognized text under the "text" key is appended after the field's
                        // existing content instead of replacing it.
                        binding.contentEt.setText(binding.contentEt.text.toString() + msg["text"])
                    }
                }
            }
        }
    }

    override fun publish() {
        val imgList = selectedImgList.filter { it != "" }
        // Checks run in a fixed order and the first failure toasts and returns, so only one
        // problem is reported per attempt.
        if (selectedGCategory == null || selectedGCategory!!.no <= 0) {
            ToastUtils.showLong("请选择有效的分类")
            return
        }
        if (selectedLabel == null || selectedLabel!!.no <= 0) {
            ToastUtils.showLong("请选择有效的标签")
            return
        }
        if (imgList.isEmpty()) {
            ToastUtils.showLong("请上传封面图")
            return
        }
        val title = binding.titleContent.text
        if (title.isNullOrEmpty()) {
            ToastUtils.showLong("请填写标题")
            return
        }
        val content = binding.contentEt.text
        if (content.isNullOrEmpty()) {
            ToastUtils.showLong("请填写内容")
            return
        }

        // Login is checked only after every field has passed validation.
        if (!AppConfig.isLogin()) {
            LoginNavigator.navigateToLogin()
            return
        }

        val req = ArticlePublishReq()
        // The gC fields take the top category, while fName and fCNo take the selected label.
        req.gCNo = selectedGCategory!!.no
        req.gCName = selectedGCategory!!.displayName
        req.fName = selectedLabel!!.displayName
        req.fCNo = selectedLabel!!.no
        req.title = title.toString()
        req.content = binding.contentEt.text.toString()
        req.imgUrls = imgList
        // Location is attached only if one has been received and the switch is on.
        if (binding.switchBtn.isChecked) {
            location?.let {
                req.pLocation = HomeReqLocation(it.address, it.city, "", it.lat, it.lng)
            }
        }
        viewModel.publishArticle(req)
    }

    /**
     * A non-null location replaces the stored one; either way, the location text is refreshed.
     */
    override fun updateLocation(loc: EasyLocationCoroutine.CityLocation?) {
        if (loc != null) {
            this.location = loc
            updateLocationUI()
        } else {
            updateLocationUI()
        }
    }

    private fun updateLocationUI() {
        // The location text is city followed by address, so city "A" and address "B" show "AB".
        // When both are empty and the switch is on, the loading text is shown.
        postUI({
            if (binding.switchBtn.isChecked) {
                val cityName = location?.city ?: ""
                val addressName = location?.address ?: ""
                val content = "$cityName$addressName"
                binding.locationCity.text = if (content.isEmpty()) "位置获取中..." else content
            } else {
                binding.locationCity.text = ""
            }
        })
    }
}
