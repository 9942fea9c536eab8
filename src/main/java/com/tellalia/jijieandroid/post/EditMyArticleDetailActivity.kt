/*
 * Lets the user edit an existing article: it fills the title, body and image grid from
 * articleDetail, then sends the edited values through PublishViewModel when saved. selectedImgList
 * is the shared state: the adapter shows that same list, and an empty-string entry acts as the add
 * slot kept at its end while fewer than six images are held. The add and remove callbacks in the
 * binder change the list and refresh the adapter. initEvent wires the buttons and observes the
 * view model's results; a successful save closes the activity, and a recognition result is
 * appended to the body.
 */
package com.tellalia.jijieandroid.post

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.view.MediaSelectDialog
import com.tellalia.jijieandroid.databinding.ActivityEditMyArticleDetailBinding
import com.tellalia.jijieandroid.post.model.ArticleDetail
import com.tellalia.jijieandroid.post.model.ArticlePublishReq
import com.tellalia.jijieandroid.post.view.adapter.AddPostImgBinder
import com.tellalia.jijieandroid.post.viewmodel.PublishViewModel
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.TimeUnit

class EditMyArticleDetailActivity : BaseActivity<ActivityEditMyArticleDetailBinding>() {

    /**
     * Read in initView and on save; when null the form starts empty and the request carries
     * article id 0.
     */
    @JvmField var articleDetail: ArticleDetail? = null
    // An empty string stands for the "add image" slot at the end of the list
    val selectedImgList = ArrayList<String>()
    private val imgAdapter by lazy {
        MultiTypeAdapter()
    }

    private val viewModel: PublishViewModel by lazy {
        ViewModelProvider(this)[PublishViewModel::class.java]
    }

    override fun initView() {
        binding.titleContent.setText(articleDetail?.info?.title?:"")
        binding.contentEt.setText(articleDetail?.info?.content?:"")
        articleDetail?.info?.imgUrls?.let {
            selectedImgList.addAll(it)
        }
        val binder = AddPostImgBinder()
        // After a removal, an add slot is appended if none is present and fewer than six entries
        // remain, e.g. six images become five images plus the slot.
        binder.onItemRemoveListener = {
            if (selectedImgList.contains(it)) {
                selectedImgList.remove(it)
                imgAdapter.notifyDataSetChanged()
            }
            if (selectedImgList.size < 6) {
                if (!selectedImgList.contains("")) {
                    selectedImgList.add("")
                }
            }
        }
        binder.onItemAddListener = {
            MediaSelectDialog.showSelectDialog(block = { type, url, path ->
                if (type == 3) {
                    if (url.isNullOrEmpty()) {
                        ToastUtils.showShort(path)
                    } else {
                        if (!selectedImgList.contains(url)) {
                            // Inserting at size - 1 places the image just before the add slot,
                            // e.g. three images plus slot (size 4) puts the url at index 3 and
                            // pushes the slot to index 4.
                            selectedImgList.add(selectedImgList.size -1, url)
                            imgAdapter.notifyDataSetChanged()
                        }
                        // Once the list holds six images, the add slot is dropped so no more
                        // images can be picked.
                        if (selectedImgList.size > 6) {
                            selectedImgList.remove("")
                        }
                    }
                }

            })

        }
        imgAdapter.register(String::class.java, binder)
        binding.postImgRecycleView.adapter = imgAdapter
        // With fewer than six entries, an add slot is appended unless one is already present, in
        // which case it is removed instead; six or more entries get no slot, e.g. four loaded urls
        // become five entries and six urls stay six.
        if (selectedImgList.size < 6) {
            if (selectedImgList.contains("")) {
                selectedImgList.remove("")
                imgAdapter.items = selectedImgList
                imgAdapter.notifyDataSetChanged()
            } else {
                selectedImgList.add("")
            }

        } else {
            selectedImgList.remove("")
        }
        // The adapter holds this same list instance, so later edits to it appear after
        // notifyDataSetChanged.
        imgAdapter.items = selectedImgList
        imgAdapter.notifyDataSetChanged()
    }

    override fun initEvent() {
        super.initEvent()
        // Each button gets its own throttle, and a click is ignored whenever needSkip returns
        // true.
        val aiRecThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.aiRec.setOnClickListener {
            if (aiRecThrottle.needSkip()) return@setOnClickListener
            // The add slot is filtered out so only real image urls are sent.
            val list = selectedImgList.filter {
                it != ""
            }
            if (list.isEmpty()) {
                ToastUtils.showLong("请先选择图片上传")
            } else {
                viewModel.imgRec(list)
            }
        }
        val saveThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.saveBtn.setOnClickListener {
            if (saveThrottle.needSkip()) return@setOnClickListener
            val list = selectedImgList.filter {
                it != ""
            }
            // Checks run in order (image, title, body), and only the first failing check shows its
            // toast.
            if (list.isEmpty()) {
                ToastUtils.showLong("请上传封面图")
            } else if (binding.titleContent.text.isNullOrEmpty()) {
                ToastUtils.showLong("请填写标题")
            } else if (binding.contentEt.text.isNullOrEmpty()) {
                ToastUtils.showLong("请填写内容")
            } else {
                val req = ArticlePublishReq()
                req.articleId = articleDetail?.info?.id?:0L
                req.imgUrls = list
                req.content = binding.contentEt.text.toString()
                req.title = binding.titleContent.text.toString()
                viewModel.editMyPost(req)
            }
        }
        viewModel.editPostRes.observe(this) {
            // A save counts as failed when the result is null, its code is non-zero or its
            // articleId is not positive; any server message is appended to the toast.
            if (it == null || it.code != 0 || it.articleId <= 0) {
                val message = it?.message ?: ""
                ToastUtils.showShort("发布失败${message}")
            } else {
                ToastUtils.showShort("发布成功")
                finish()
            }
        }
        viewModel.imgRecRes.observe(this) {
            if (it.code == 0) {
                val content = it.content
                if (content != null && content.isNotEmpty()) {
                    // The "text" entry from the result is added after the current body text
                    // instead of replacing it.
                    binding.contentEt.setText("${binding.contentEt.text}${content["text"]}")
                }

            }
        }
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityEditMyArticleDetailBinding {
        return ActivityEditMyArticleDetailBinding.inflate(layoutInflater)
    }
}
