/*
 * Shows one article post with a header, an image banner, the body text and a flattened comment
 * list, plus follow, favorite, comment, report and profile actions. A FeedItemInfo passed in the
 * intent fills the screen at once, and its feed item id is what refreshData sends to
 * PostDetailViewModel to fetch the full detail. The articleDetailResult observer then redraws
 * every view and rebuilds the shared comment items. Comment actions go through
 * PostCommentViewModel, while follow and favorite go through AccountViewModel, whose result
 * observers update the id lists cached in UserSession and patch the buttons in place. Deleting a
 * comment, or closing the comments dialog with any action other than cancel, calls refreshData, so
 * the whole detail is fetched again rather than edited locally.
 */
package com.tellalia.jijieandroid.post

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.ColorUtils
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityPostArticleDetailLayoutBinding
import com.tellalia.jijieandroid.home.model.CommentInfo
import com.tellalia.jijieandroid.home.model.CommentListRes
import com.tellalia.jijieandroid.home.model.FeedItemInfo
import com.tellalia.jijieandroid.home.view.PersonalHomePageActivity
import com.tellalia.jijieandroid.post.model.ArticleDetail
import com.tellalia.jijieandroid.post.model.DeleteCommentReq
import com.tellalia.jijieandroid.post.model.LikeCommentReq
import com.tellalia.jijieandroid.post.view.CommentAction
import com.tellalia.jijieandroid.post.view.PostCommentsDialog
import com.tellalia.jijieandroid.post.view.adapter.CommentItemBinder
import com.tellalia.jijieandroid.post.view.adapter.CommentLoadAllItemBinder
import com.tellalia.jijieandroid.post.viewmodel.PostCommentViewModel
import com.tellalia.jijieandroid.post.viewmodel.PostDetailViewModel
import com.tellalia.jijieandroid.web.WebH5Activity
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * The lint warning is suppressed because every list change here ends with a full
 * notifyDataSetChanged on the adapter.
 */
@SuppressLint("NotifyDataSetChanged")
class PostArticleDetailActivity : BaseActivity<ActivityPostArticleDetailLayoutBinding>() {

    /**
     * The list item handed over by the caller. Its feedItemID is the only id refreshData uses, so
     * it stays set for the life of the screen.
     */
    private var preloadData: FeedItemInfo? = null

    /**
     * ViewModelProvider(this) scopes each view model to this activity, so they and their LiveData
     * survive configuration changes.
     */
    private val viewModel: PostDetailViewModel by lazy {
        ViewModelProvider(this)[PostDetailViewModel::class.java]
    }

    private val accountViewModel: AccountViewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    private val commentViewModel: PostCommentViewModel by lazy {
        ViewModelProvider(this)[PostCommentViewModel::class.java]
    }

    private val adapter by lazy {
        MultiTypeAdapter()
    }
    /**
     * The same list instance is given to the adapter in initRecyclerView, so clearing or patching
     * it and then notifying the adapter is how rows change. It holds CommentInfo rows plus an
     * optional trailing count entry.
     */
    private val items = mutableListOf<Any>()

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityPostArticleDetailLayoutBinding {
        return ActivityPostArticleDetailLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // The as? cast gives null when the extra is missing or of another type. In that case the
        // preview is skipped and refreshData loads nothing.
        preloadData = intent.getSerializableExtra("postInfo") as? FeedItemInfo
        preloadData?.let { data ->
            binding.titleView.setTitle("来自“${data.gcName}”")

            val avatarUrl = data.publisher?.avatarUrl ?: ""
            ImageLoadUtils.loadImg(avatarUrl, binding.avatar)
            binding.nickName.text = data.publisher?.nickname

            binding.title.text = data.title
            binding.content.text = data.subTitle

            // The preview banner shows only the single cover image, or an empty string when there
            // is none, until the full detail replaces it with the complete image list.
            binding.imgBanner
                .setAdapter(object : BannerImageAdapter<String>(listOf(data.imgUrl ?: "")) {
                    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        ImageLoadUtils.loadImg(data, holder.imageView)
                    }

                })
                .setIndicator(CircleIndicator(this))
            // Fills the avatar beside the comment input: the user's own picture when logged in, a
            // default drawable otherwise.
            if (AppConfig.isLogin()) {
                val myAvatarUrl = UserSession.userInfo?.avatarUrl ?: ""
                ImageLoadUtils.loadImg(myAvatarUrl, binding.myAvatar)
            } else {
                ImageLoadUtils.loadImg(R.drawable.unkown_default_icon, binding.myAvatar)
            }
        }

        val recyclerView = binding.mRecyclerView
        initRecyclerView(recyclerView, adapter, items)
    }

    private fun initRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter, items: MutableList<Any>) {
        val commentItemBinder = CommentItemBinder()
        // Each row reports its action through this listener. Delete, like and report require login
        // first, while reply and copy do not.
        commentItemBinder.setOnItemActionListener { action, item ->
            when (action) {
                CommentAction.DELETE -> {
                    if (!AppConfig.isLogin()) {
                        LoginNavigator.navigateToLogin()
                        return@setOnItemActionListener
                    }

                    // The request carries the comment id and a fixed reason text.
                    val deleteReq = DeleteCommentReq().apply {
                        this.commentId = item.id
                        this.reason = "用户主动删除"
                    }
                    commentViewModel.apply {
                        deleteComment(deleteReq) { success, message, res ->
                            if (success) {
                                // On success the whole article detail is fetched again, and the
                                // observer rebuilds the list from the server's comments.
                                refreshData()
                            } else {
                                ToastUtils.showShort(message)
                            }
                        }
                    }
                }

                CommentAction.REPLY -> {
                    navigate2CommentsDialog(item, true)
                }

                CommentAction.LIKE -> {
                    if (!AppConfig.isLogin()) {
                        LoginNavigator.navigateToLogin()
                        return@setOnItemActionListener
                    }

                    val likeCommentReq = LikeCommentReq().apply {
                        this.commentId = item.id
                    }
                    commentViewModel.apply {
                        likeComment(likeCommentReq) { success, message, res ->
                            if (success) {
                                // Patches the matching comment in place instead of refetching.
                                // With likeCount 3, a response with liked=true gives 4, and
                                // liked=false gives 2. A count of 0 stays 0, and a negative count
                                // is clamped to 0.
                                items.forEach { any ->
                                    if (any is CommentInfo) {
                                        if (any.id == likeCommentReq.commentId) {
                                            any.liked = res?.liked?:false
                                            any.likeCount = if (res?.liked == true) {
                                                any.likeCount + 1
                                            } else if (any.likeCount > 0) {
                                                any.likeCount - 1
                                            } else if (any.likeCount < 0) {
                                                0
                                            } else {
                                                any.likeCount
                                            }
                                            Unit
                                        } else Unit
                                    } else Unit
                                }
                                adapter.notifyDataSetChanged()
                            } else {
                                ToastUtils.showShort(message)
                            }
                        }
                    }
                }

                CommentAction.REPORT -> {
                    if (!AppConfig.isLogin()) {
                        LoginNavigator.navigateToLogin()
                        return@setOnItemActionListener
                    }

                    // navigate2ReportPage repeats the login check, so this guard returns before it
                    // is reached when logged out.
                    navigate2ReportPage()
                }

                CommentAction.COPY -> {
                    // Null comment content is copied as an empty string.
                    ToastUtils.showShort("复制成功")
                    ClipboardUtils.copyText(item.content ?: "")
                }

                else -> {}
            }
        }
        adapter.register(CommentInfo::class.java, commentItemBinder)

        // boxed Long items are the "load all comments" entry
        adapter.register(Long::class.javaObjectType, CommentLoadAllItemBinder().apply {
            // The load-all entry opens the comments dialog with no reply target and no input
            // focus.
            onItemLoadAllListener = {
                navigate2CommentsDialog()
            }
        })
        recyclerView.adapter = adapter

        // Hands the adapter the same list instance that refreshItems later mutates.
        adapter.items = items
    }

    /**
     * Stays null until the first detail result arrives, which is why handlers null-check it and
     * navigate2CommentsDialog falls back to the preload id.
     */
    private var articleDetail: ArticleDetail? = null

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        super.initEvent()

        // Runs on each posted result. A null result sets articleDetail to null and leaves the
        // views as they were.
        viewModel.articleDetailResult.observe(this) {
            articleDetail = it?.articleDetail
            articleDetail?.let { detail ->
                val info = detail.info
                val publisher = detail.publisher

                binding.titleView.setTitle("来自“${info?.gCName}”")

                val avatarUrl = publisher?.avatarUrl ?: ""
                ImageLoadUtils.loadImg(avatarUrl, binding.avatar)
                binding.signature.text = publisher?.signature
                binding.nickName.text = publisher?.nickname
                // Only the exact strings "male" and "female" get an icon. Any other value,
                // including null, clears the image with resource 0.
                when (publisher?.gender) {
                    "male" -> {
                        binding.gender.setImageResource(R.drawable.icon_gender_boy)
                    }
                    "female" -> {
                        binding.gender.setImageResource(R.drawable.icon_gender_girl)
                    }
                    else -> {
                        binding.gender.setImageResource(0)
                    }
                }

                // The report button is hidden only for the user's own post. A publisher id of 0 or
                // null keeps it visible even if the session id matches.
                binding.reportBtn.visibility =
                    if ((publisher?.userId ?: 0L) > 0 && publisher?.userId == UserSession.userInfo?.userId) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                // Must run after articleDetail is assigned, because updateFollowState reads the
                // publisher from it.
                updateFollowState()

                // Resets the button first, then selects it if the article id, as a string, appears
                // in the cached favorite ids. The ids are compared as strings because
                // articlesFavorIds holds strings.
                binding.favorBtn.isSelected = false
                UserSession.userInfo?.articlesFavorIds?.find { it == "${info?.id}" }?.let {
                    binding.favorBtn.isSelected = true
                }

                binding.title.text = info?.title
                binding.content.text = info?.content

                binding.timeLocation.text = "${info?.createdAt}  •  ${info?.locationCity}"

                // This text doubles as the favorite counter: the favorActionRes observer parses it
                // back and writes the adjusted value.
                binding.favorCount.text = info?.favorCount.toString()
                binding.messageCount.text = info?.commentCount.toString()

                // Replaces the preview banner with the article's full image list.
                binding.imgBanner.setAdapter(object : BannerImageAdapter<String>(info?.imgUrls) {
                    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        ImageLoadUtils.loadImg(data, holder.imageView)
                    }

                }).setIndicator(CircleIndicator(this))

                if (AppConfig.isLogin()) {
                    val myAvatarUrl = UserSession.userInfo?.avatarUrl ?: ""
                    ImageLoadUtils.loadImg(myAvatarUrl, binding.myAvatar)
                } else {
                    ImageLoadUtils.loadImg(R.drawable.unkown_default_icon, binding.myAvatar)
                }

                // Wraps the detail's embedded comments and total count in a CommentListRes so
                // refreshItems can decide whether to add the load-all entry.
                refreshItems(items, adapter, CommentListRes(false, info?.comments, info?.commentCount ?: 0), binding.emptyView)
            }
        }

        // Each listener object owns its own throttle built with a 500 ms window, so the throttle
        // is per button rather than shared across buttons.
        binding.messageBtn.setOnClickListener(object : View.OnClickListener {
            private val throttle = UUThrottle(skipDuration = 500, timeUnit = TimeUnit.MILLISECONDS)

            override fun onClick(v: View?) {
                if (throttle.needSkip()) return

                navigate2CommentsDialog()

            }
        })
        binding.inputAction.setOnClickListener(object : View.OnClickListener {
            private val throttle = UUThrottle(skipDuration = 500, timeUnit = TimeUnit.MILLISECONDS)

            override fun onClick(v: View?) {
                if (throttle.needSkip()) return

                navigate2CommentsDialog(focusInput = true)

            }
        })
        binding.reportBtn.setOnClickListener(object : View.OnClickListener {
            private val throttle = UUThrottle(skipDuration = 500, timeUnit = TimeUnit.MILLISECONDS)

            override fun onClick(v: View?) {
                if (throttle.needSkip()) return

                navigate2ReportPage()
            }
        })
        binding.userInfoLayout.setOnClickListener(object : View.OnClickListener {
            private val throttle = UUThrottle(skipDuration = 500, timeUnit = TimeUnit.MILLISECONDS)

            override fun onClick(v: View?) {
                if (throttle.needSkip()) return

                val intent = Intent(this@PostArticleDetailActivity, PersonalHomePageActivity::class.java)
                // The cast selects the Serializable overload of putExtra for the nullable id.
                intent.putExtra("userId", articleDetail?.publisher?.userId as Serializable?)
                intent.putExtra("nickName", articleDetail?.publisher?.nickname)
                intent.putExtra("avatarUrl", articleDetail?.publisher?.avatarUrl)

                startActivity(intent)
            }
        })

        binding.follow.setOnClickListener(object : View.OnClickListener {
            private val throttle = UUThrottle(skipDuration = 500, timeUnit = TimeUnit.MILLISECONDS)

            override fun onClick(v: View?) {
                if (throttle.needSkip()) return

                if (!AppConfig.isLogin()) {
                    LoginNavigator.navigateToLogin()
                    return
                }

                articleDetail?.publisher?.let {

                    // Only "follow" is ever sent. Once followed, updateFollowState makes this
                    // button unclickable.
                    accountViewModel.followAction("follow", it.userId)

                }
            }
        })
        binding.favorBtn.setOnClickListener(object : View.OnClickListener {
            private val throttle = UUThrottle(skipDuration = 500, timeUnit = TimeUnit.MILLISECONDS)

            override fun onClick(v: View?) {
                if (throttle.needSkip()) return

                if (!AppConfig.isLogin()) {
                    LoginNavigator.navigateToLogin()
                    return
                }

                articleDetail?.info?.let {
                    val articleId = "${it.id}"

                    // The current selected state picks the request: selected sends unfavor,
                    // unselected sends favor.
                    val action = if (binding.favorBtn.isSelected) {
                        "unfavor"
                    } else {
                        "favor"
                    }

                    accountViewModel.favorAction(action, articleId, "article")
                }
            }
        })

        accountViewModel.followActionRes.observe(this) {
            // Success needs code 0 and a positive followedID. The new id is placed first, ahead of
            // the cached ids, so [7, 9] becomes [12, 7, 9] after following 12. The list then
            // replaces the session's followIds and the button is redrawn.
            if (it?.code == 0 && it.followedID > 0) {
                var followIds = mutableListOf<Long>().apply {
                    add(it.followedID)

                    UserSession.userInfo?.followIds?.let { followIds ->
                        addAll(followIds)
                    }
                }
                ToastUtils.showShort("关注成功")

                UserSession.userInfo?.let { userInfo ->
                    userInfo.followIds = followIds
                }
                updateFollowState()
            } else {
                ToastUtils.showShort("关注失败")
            }
        }

        accountViewModel.favorActionRes.observe(this) {
            // The button still shows its state from before the request, so a selected button means
            // an unfavor has just succeeded. Failure messages use the same test.
            if (it?.code == 0 && !it.postID.isNullOrEmpty()) {
                // Copies the cached ids into a new mutable list, then assigns it back to the
                // session user.
                val ids = (UserSession.userInfo?.articlesFavorIds ?: emptyList())
                    .toMutableList()
                if (binding.favorBtn.isSelected) {
                    ToastUtils.showShort("取消收藏成功")
                    ids.remove(it.postID)
                    UserSession.userInfo?.let { userInfo ->
                        userInfo.articlesFavorIds = ids
                    }
                    binding.favorBtn.isSelected = false
                    // Decrements the displayed count without going below zero: "5" becomes "4",
                    // and "0" or unparsable text becomes "0".
                    val count = binding.favorCount.text.toString().toIntOrNull()?:0
                    binding.favorCount.text = "${if(count > 0) count - 1 else 0}"
                } else {
                    ToastUtils.showShort("收藏成功")
                    ids.add(it.postID)
                    UserSession.userInfo?.let { userInfo ->
                        userInfo.articlesFavorIds = ids
                    }
                    binding.favorBtn.isSelected = true
                    binding.favorCount.text = "${(binding.favorCount.text.toString().toIntOrNull()?:0) + 1}"
                }
            } else {
                if (binding.favorBtn.isSelected) {
                    ToastUtils.showShort("取消收藏失败")
                } else {
                    ToastUtils.showShort("收藏失败")
                }
            }
        }
    }

    private fun navigate2CommentsDialog(reply: CommentInfo? = null, focusInput: Boolean = false) {
        // Uses the loaded article id first, then the preload id parsed as a number, then 0 when
        // neither is available.
        val feedItemID = articleDetail?.info?.id ?: preloadData?.feedItemID?.toLongOrNull() ?: 0
        val userId = articleDetail?.publisher?.userId ?: 0
        // Any dialog outcome other than CANCEL refetches the detail, so new comments and replies
        // show up here.
        PostCommentsDialog.showCommentsDialog(this, feedItemID, userId, reply, focusInput) { action, req ->
            if (action != CommentAction.CANCEL) {
                refreshData()
            }
        }
    }

    /**
     * Resets the button to its default look first, because this runs on every detail load and
     * again after a successful follow.
     */
    private fun updateFollowState() {
        binding.follow.visibility = View.VISIBLE
        binding.follow.text = "关注"
        binding.follow.isClickable = true
        binding.follow.setTextColor(ColorUtils.getColor(com.tellalia.core.R.color.color_000000))
        // The author viewing their own post gets no follow button.
        if (UserSession.userInfo?.userId == articleDetail?.publisher?.userId) {
            binding.follow.visibility = View.GONE
        } else {
            UserSession.userInfo?.followIds?.find {
                it == articleDetail?.publisher?.userId
            }?.let {
                binding.follow.text = "已关注"
                binding.follow.isClickable = false
                binding.follow.setTextColor(ColorUtils.getColor(com.tellalia.core.R.color.color_000000_10))
                binding.follow.delegate.strokeColor = ColorUtils.getColor(com.tellalia.core.R.color.color_000000_10)
            }
        }
    }

    /**
     * Requires login, then opens the report form in WebH5Activity with a report title.
     */
    private fun navigate2ReportPage() {
        if (!AppConfig.isLogin()) {
            LoginNavigator.navigateToLogin()
            return
        }

        val intent = Intent(this, WebH5Activity::class.java)
        intent.putExtra("title", "举报")
        intent.putExtra("url", "https://h5.app.example/jy/feedback.html")
        startActivity(intent)
    }

    /**
     * Flattens comments and their replies into one list, each reply right after its parent. For
     * example, 2 comments with 1 reply each and commentCount 10 give 4 rows plus the count entry,
     * while commentCount 4 adds no entry.
     */
    private fun refreshItems(
        items: MutableList<Any>, adapter: MultiTypeAdapter, info: CommentListRes, emptyView: View? = null
    ) {
        items.clear()

        info.comments?.forEach {
            it.apply {
                // A row is marked as the author's when its commenter id equals the publisher id.
                // Replies are flagged isSecondFloor so the binder can render them as nested.
                this.isAuthor = (articleDetail?.publisher?.userId == user?.id)
                this.isSecondFloor = false
                items.add(this)
            }
            it.replies?.forEach { reply ->
                reply.apply {
                    this.isAuthor = (articleDetail?.publisher?.userId == user?.id)
                    this.isSecondFloor = true
                    items.add(this)
                }
            }
        }
        // The count itself is appended as the load-all entry whenever fewer rows were shown than
        // the server's total.
        if (items.size < info.commentCount) {
            items.add(info.commentCount)
        }
        // The empty view shows only when the list has no rows at all. The count entry counts as a
        // row.
        emptyView?.let { emptyV ->
            emptyV.visibility = if (items.size > 0) View.GONE else View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        super.initData()


        // The first load of the full detail starts here.
        refreshData()
    }

    /**
     * Does nothing without preload data or a feedItemID. A non-numeric feedItemID makes toLong
     * throw NumberFormatException.
     */
    private fun refreshData() {
        preloadData?.let {
            it.feedItemID?.let { feedItemID ->
                viewModel.getArticleDetail(feedItemID.toLong())
            }
        }
    }
}
