/*
 * Shows the posts returned by AccountViewModel.getMyPostList as a list with pull-to-refresh, and
 * lets each row be deleted, edited or opened. Each postListRes response is turned into
 * FeedItemInfo rows in the shared items list. The raw ArticleDetail list is kept in articles so
 * the edit action can find the full record. A successful delete triggers a reload, and coming back
 * to the screen reloads once a first response has arrived.
 */
package com.tellalia.jijieandroid.account

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.jijieandroid.account.adapter.PublishItemBinder
import com.tellalia.jijieandroid.account.adapter.PublishUpdateAction
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityMyPostListBinding
import com.tellalia.jijieandroid.home.model.FeedItemInfo
import com.tellalia.jijieandroid.post.PostArticleDetailActivity
import com.tellalia.jijieandroid.post.model.ArticleDetail
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.therouter.TheRouter
import java.io.Serializable

/**
 * 我的帖子
 */
class MyPostListActivity : BaseActivity<ActivityMyPostListBinding>() {

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMyPostListBinding = ActivityMyPostListBinding.inflate(layoutInflater)

    /**
     * Created on first use, and ViewModelProvider keeps the same instance across configuration
     * changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    private val adapter by lazy {
        MultiTypeAdapter()
    }
    /**
     * The adapter is given this same list instance, so later updates must change it in place and
     * then notify the adapter.
     */
    private val items = mutableListOf<FeedItemInfo>()

    /**
     * Holds the ArticleDetail list from the latest successful response; it stays null until then,
     * and while it is null the edit action does nothing.
     */
    private var articles: List<ArticleDetail>? = null

    override fun initView() {
        val publishItemBinder = PublishItemBinder()
        publishItemBinder.onPublishUpdateActionListener = { action, item ->
            if (action == PublishUpdateAction.DELETE) {
                // An id that is missing or not a number becomes 0, so a feedItemID of "abc" is
                // sent as 0L.
                viewModel.deleteMyPost(item.feedItemID?.toLongOrNull() ?: 0L)
            } else if (action == PublishUpdateAction.EDIT) {
                // Rows are matched by text: an article whose info.id is 42 matches a feedItemID of
                // "42", and a null id becomes "null". Only the first match is passed to the edit
                // page.
                val list = articles?.filter { "${it.info?.id}" == item.feedItemID }
                if (!list.isNullOrEmpty()) {
                    TheRouter.build("app/page/edit/my/article/detail")
                            .withObject("ArticleDetail", list.first())
                            .navigation()
                }
            } else if (action == PublishUpdateAction.DETAIL) {
                val intent = Intent(this, PostArticleDetailActivity::class.java)
                // The row item itself goes to the detail screen under the "postInfo" key.
                intent.putExtra("postInfo", item as Serializable)
                startActivity(intent)
            }
        }
        adapter.register(FeedItemInfo::class.java, publishItemBinder)

        binding.mRecyclerView.adapter = adapter
        adapter.items = items

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                Log.d("MyPostListActivity", "MyPostListActivityVisible")
                // needRefresh stays false from initData until the first postListRes response, so a
                // resume in that window skips the reload. After that, every resume reloads the
                // list.
                if (needRefresh) {
                    viewModel.getMyPostList()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d("MyPostListActivity", "MyPostListActivityInVisible")
            }
        })
    }

    /**
     * 第一次创建的时候不需要刷新数据，因为initData中获取了，在跳到其他页面的时候需要刷新
     */
    private var needRefresh = true

    override fun initEvent() {
        super.initEvent()

        binding.mSmartRefreshLayout.setOnRefreshListener {
            viewModel.getMyPostList()
        }
        viewModel.postListRes.observe(this) {
            // The refresh spinner stops for every response, failed or not, and later resumes are
            // allowed to reload.
            binding.mSmartRefreshLayout.finishRefresh()
            needRefresh = true
            // When the code is non-zero, the old rows stay on screen.
            if (it?.code == 0) {
                val tmp = mutableListOf<FeedItemInfo>()
                articles = it.articles
                it.articles?.forEach {
                    tmp.add(FeedItemInfo(
                            "article", "${it.info?.id}",
                            null,
                            it.info?.gCNo ?: 0L,
                            it.info?.fCNo ?: 0L,
                            0,
                            0,
                            0,
                            it.info?.gCName,
                            it.info?.imgUrls?.firstOrNull(),
                            it.info?.title,
                            it.info?.content,
                    ))
                }
                // If articles is null or empty, the list is left cleared and the screen shows no
                // rows.
                items.clear()
                if (tmp.isNotEmpty()) {
                    items.addAll(tmp)
                }
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.deletePostRes.observe(this) {
            // The list reloads only when the response reports success and a positive article id;
            // anything else shows a delete-failed toast.
            if (it?.code == 0 && (it.articleId > 0)) {
                viewModel.getMyPostList()
            } else {
                ToastUtils.showShort("删除失败")
            }
        }

    }

    override fun initData() {
        super.initData()
        needRefresh = false
        viewModel.getMyPostList()
    }
}
