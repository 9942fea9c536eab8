package com.tellalia.jijieandroid.post

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.EasyLocationCoroutine
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.MainActivity
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.MyGameRoleListActivity
import com.tellalia.jijieandroid.common.model.GlobalBizConfig
import com.tellalia.jijieandroid.latestToast
import com.tellalia.jijieandroid.login.LoginActivity
import com.tellalia.jijieandroid.post.view.Publish8001Fragment
import com.tellalia.jijieandroid.post.view.PublishPostFragment
import com.tellalia.jijieandroid.view.BottomBar
import com.tellalia.jijieandroid.visibleTexts
import com.tellalia.jijieandroid.web.WebH5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Shared steps: the app's start, taps past the 500 ms throttles, dialogs, the image and role pickers. */
object Ui {
    /**
     * The store behind AppTesting.standins, read after a publish to see what the app sent.
     */
    val store get() = AppTesting.standins.store
    /**
     * Controllers of the activities built by open(), keyed by activity, so pickRole can drive both
     * the host's lifecycle and the role list's lifecycle.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due; with 0 it only runs
     * what is already due.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The 600 ms idle before the click puts it past a 500 ms throttle; the idle after it runs what
     * the click posted.
     */
    fun tap(v: View) { idle(600); v.performClick(); idle() }

    /**
     * Depth-first search for a shown TextView whose text equals text exactly; children are tried
     * from last to first, so when several match, the later-drawn one wins.
     */
    fun find(root: View, text: String): View? = when {
        root is TextView && root.text?.toString() == text && root.isShown -> root
        // firstNotNullOfOrNull stops at the first child subtree that holds a match.
        root is ViewGroup -> (root.childCount - 1 downTo 0).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    fun has(root: View, text: String) = find(root, text) != null

    /** The list row (or clickable view) showing [text]. */
    fun row(root: View, text: String): View {
        // Waits for the text first, since rows often arrive only after a network answer; the
        // failure message lists what is visible.
        assertTrue("no \"$text\" in ${root.visibleTexts()}", AppTesting.waitFor { has(root, text) })
        // Climbs from the matched text to the first ancestor that is a direct RecyclerView child
        // or has its own click listener, i.e. the row that takes the tap.
        return generateSequence(find(root, text)) { it.parent as? View }.first { it.parent is RecyclerView || it.hasOnClickListeners() }
    }

    /**
     * target picks the view to tap inside the row, e.g. its image, when the row itself has no
     * listener.
     */
    fun tapRow(root: View, text: String, target: (View) -> View = { it }) = tap(target(row(root, text)))

    /** The topmost DialogX dialog over [a]. */
    fun dialog(a: Activity): View = (a.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    /**
     * Looks up id only inside the topmost overlay, so a same-id view on the page underneath is not
     * picked.
     */
    fun <T : View> inDialog(a: Activity, id: Int): T = dialog(a).findViewById(id)

    /** Picks [text] in the option dialog over [a] and confirms. */
    fun option(a: Activity, text: String) { tapRow(dialog(a), text); tap(inDialog(a, R.id.confirm_btn)); idle(1000) }

    /**
     * Polls until the newest toast equals text; on failure the message shows the last toast seen.
     */
    fun toastIs(text: String) = assertTrue("toast ${latestToast()}", AppTesting.waitFor { latestToast() == text })

    /** MainActivity, logged in as [userId], once a config round trip over MQTT went through. */
    fun main(userId: Long = 2): MainActivity {
        AppTesting.standins
        AppTesting.login(userId)
        // Screens left by earlier tests hear the login and drop the MQTT link: let that happen first.
        AppTesting.waitFor(1_000) { false }
        // setup() takes MainActivity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var ok = false
        // Requests the config up to five times, waiting 2 s each, and stops at the first attempt
        // whose callback reports success in s.
        for (i in 1..5) {
            GlobalBizConfig.get8001Config(0, 1001) { s, _, _ -> ok = s }
            if (AppTesting.waitFor(2_000) { ok }) break
        }
        // Needs both the success flag and a loaded globalConfigRes, which the publish pages read
        // their categories from.
        assertTrue(ok && GlobalBizConfig.globalConfigRes != null)
        return main
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent?): T {
        // Fails here if the tap started some other screen, or none.
        assertEquals(cls.name, intent?.component?.className)
        // The controller is kept so pickRole can move this activity through its lifecycle later.
        return Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /**
     * Pops the next intent the application started; each call consumes one and returns null when
     * none is left.
     */
    fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Taps the add slot of [grid] and the album, and hands PictureSelector's callback a PNG file. */
    fun addImage(a: Activity, grid: RecyclerView, done: () -> Boolean) {
        // PictureSelector drops a start within 600 ms of its last one, by a clock each test restarts.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // The last grid child is the add slot; tapping its image opens the source dialog.
        tap(grid.getChildAt(grid.childCount - 1).findViewById(R.id.imgIv))
        tap(inDialog(a, R.id.select_photo))
        // Writes a real 40×30 PNG, so size-based output such as the "40×30" checked in the
        // recognition test comes from this file.
        val f = File.createTempFile("pick", ".png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The width and height given here match the written image.
        val media = LocalMedia().apply { realPath = f.path; mimeType = "image/png"; width = 40; height = 30 }
        // Calls the selector's result listener directly, as the album would on return, with this
        // one medium.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        // done says when the page has taken the image, e.g. a list of size 2: the image plus the
        // add slot.
        assertTrue(AppTesting.waitFor(done = done))
    }

    /** Runs the role list [host] opened for a result, taps [role] and hands the result back; [host] resumes, so DialogX shows on it again. */
    fun pickRole(host: Activity, role: String) {
        // The intent the host started for a result; its request is matched when the result comes
        // back.
        val req = shadowOf(host).nextStartedActivityForResult
        // The host is paused before the role list is built and stopped after it, in the order
        // Android uses when one screen covers another.
        val hostC = controllers.getValue(host).pause()
        val roles = open(MyGameRoleListActivity::class.java, req.intent)
        hostC.stop()
        // The tap on the role row sets the result code and data read below.
        tapRow(roles.window.decorView, role)
        controllers.getValue(roles).pause()
        // Hands the role list's result code and data to the host as onActivityResult.
        shadowOf(host).receiveResult(req.intent, shadowOf(roles).resultCode, shadowOf(roles).resultIntent)
        // The host comes back to the front before the role list is destroyed, so the dialogs that
        // follow attach to the host's window.
        hostC.restart().start().resume()
        controllers.getValue(roles).stop().destroy()
    }

    /**
     * Logs out, runs act and expects the login screen as the next started activity, then tells
     * LoginNavigator the login is finished.
     */
    fun loggedOutGoesToLogin(act: () -> Unit) {
        AppConfig.loginOut()
        act()
        assertEquals(LoginActivity::class.java.name, started()?.component?.className)
        LoginNavigator.onLoginFinished()
    }
}

@RunWith(RobolectricTestRunner::class)
class PublishTest {

    /**
     * Index 2 of the bottom bar is the tab that opens PostActivity; open() checks the started
     * intent.
     */
    private fun postActivity(): PostActivity {
        val main = Ui.main()
        Ui.tap(main.findViewById<BottomBar>(R.id.bottomBar).getChildAt(2))
        return Ui.open(PostActivity::class.java, shadowOf(main).nextStartedActivity)
    }

    /**
     * The first fragment of each page type held by the hub; the sell page shows first, and the
     * article page after its tab is tapped.
     */
    private val PostActivity.sell get() = supportFragmentManager.fragments.filterIsInstance<Publish8001Fragment>().first()
    private val PostActivity.article get() = supportFragmentManager.fragments.filterIsInstance<PublishPostFragment>().first()
    /**
     * rightIcon in the title bar is the publish button.
     */
    private fun PostActivity.publish() = Ui.tap(findViewById(R.id.rightIcon))
    private fun PostActivity.publishSays(toast: String) { publish(); Ui.toastIs(toast) }
    /**
     * Opens the kind dialog from goodsContainer and taps the image inside the named kind's row.
     */
    private fun PostActivity.kind(name: String) { Ui.tap(sell.binding.goodsContainer); Ui.tapRow(Ui.dialog(this), name) { it.findViewById(R.id.img) } }
    /**
     * The edit icon in the description block opens the description dialog.
     */
    private fun PostActivity.editDesc() = Ui.tap(sell.binding.goodsDescContainer.findViewById(R.id.post_edit))

    /** Taps the goods type [name] in the sell page's type strip. */
    private fun PostActivity.type(name: String) {
        val rv = sell.binding.fCategoryRecycleView
        // Scrolls to the type's index in the first top category's sCategory list so its row is
        // bound before the search; indexOfFirst gives -1 when the name is missing.
        rv.scrollToPosition(GlobalBizConfig.globalConfigRes!!.fCategory!!.first().sCategory!!.indexOfFirst { it.displayName == name })
        Ui.tapRow(rv, name) { it.findViewById(R.id.img) }
    }

    @Test
    fun publishHubShowsSellAndPostPagesWithTheCategoryInTheTitle() {
        val post = postActivity()
        val root = post.window.decorView
        // The publish button is shown and the title names the sell page with its category.
        assertTrue(post.findViewById<View>(R.id.rightIcon).isShown && Ui.has(root, "出售-游戏交易"))
        Ui.tapRow(root, "发帖")
        assertTrue(Ui.has(root, "发帖-游戏交易"))
        // Turning the location switch on starts a lookup; while no answer has come, the city shows
        // the pending text.
        post.article.binding.switchBtn.isChecked = true
        Ui.idle()
        assertEquals("位置获取中...", post.article.binding.locationCity.text.toString())
    }

    @Test
    fun publishArticleWithLabelUploadedImageAndRecognisedText() {
        val post = postActivity()
        Ui.tapRow(post.window.decorView, "发帖")
        val frag = post.article
        // Size 2 means the picked image plus the empty add slot.
        Ui.addImage(post, frag.binding.postImgRecycleView) { frag.selectedImgList.size == 2 }
        // Recognition writes into the content field; the "40×30" check ties its output to the
        // picked image's size.
        Ui.tap(frag.binding.aiRec)
        assertTrue(AppTesting.waitFor { frag.binding.contentEt.text.toString().contains("40×30") })
        frag.binding.titleContent.setText("我的测试帖子")
        // a location that came while the switch was on stays home once it is off
        frag.binding.switchBtn.isChecked = true
        Ui.idle(1000)
        // This location arrives while the switch is on.
        frag.updateLocation(EasyLocationCoroutine.CityLocation("上海", "人民广场", 31.23, 121.47))
        frag.binding.switchBtn.isChecked = false
        Ui.idle(1000)
        // Picks the label row before publishing.
        Ui.tapRow(post.window.decorView, "晒物")
        post.publishSays("发布成功")
        // A successful publish finishes the activity.
        assertTrue(post.isFinishing)
        val a = Ui.store.articles().single { it.title == "我的测试帖子" }
        // Publisher 2 is the user Ui.main() logs in by default.
        assertEquals(listOf(2L, 8001L, 2002L), listOf(a.pubOwnerID, a.gCNo, a.fCNo))
        // The page's first image entry must equal the stored image URL once made absolute.
        assertEquals(frag.selectedImgList.first(), Ui.store.absoluteUrl(a.imgUrls.single()))
        // The location that came while the switch was on is not sent, since the switch was turned
        // off.
        assertNull(a.pLocation)
    }

    /** The image grid takes six images, then drops its add slot. */
    @Test
    fun articleTakesSixImages() {
        val post = postActivity()
        Ui.tapRow(post.window.decorView, "发帖")
        val frag = post.article
        for (n in 1..6) {
            // The empty string in selectedImgList marks the add slot.
            assertTrue("add slot before image $n", "" in frag.selectedImgList)
            // Counts real images only, leaving out the add slot.
            Ui.addImage(post, frag.binding.postImgRecycleView) { frag.selectedImgList.count { it != "" } == n }
        }
        assertFalse("" in frag.selectedImgList)
    }

    @Test
    fun withoutTheConfigsCategoriesBothPagesRefuseToPublish() {
        val main = Ui.main()
        val config = GlobalBizConfig.globalConfigRes
        // Cleared inside try/finally so the config is restored for later tests in the same
        // process, even if an assertion fails.
        GlobalBizConfig.globalConfigRes = null
        try {
            Ui.tap(main.findViewById<BottomBar>(R.id.bottomBar).getChildAt(2))
            val post = Ui.open(PostActivity::class.java, shadowOf(main).nextStartedActivity)
            // The sell page, without categories, refuses first.
            post.publishSays("此分类发布功能暂未开放")
            Ui.tapRow(post.window.decorView, "发帖")
            // The article page refuses with its own message.
            post.publishSays("请选择有效的分类")
        } finally {
            GlobalBizConfig.globalConfigRes = config
        }
    }

    @Test
    fun publishArticleChecksEachFieldInOrderThenLogin() {
        val post = postActivity()
        Ui.tapRow(post.window.decorView, "发帖")
        val frag = post.article
        // Each publish stops at the first missing field, so filling fields one by one walks the
        // messages in order.
        post.publishSays("请上传封面图")
        Ui.addImage(post, frag.binding.postImgRecycleView) { frag.selectedImgList.size == 2 }
        post.publishSays("请填写标题")
        frag.binding.titleContent.setText("标题")
        post.publishSays("请填写内容")
        frag.binding.contentEt.setText("内容")
        // With every field filled, a logged-out publish goes to login.
        Ui.loggedOutGoesToLogin { post.publish() }
    }

    @Test
    fun publishGameCoinGoodsWithKindDescZoneRoleAndTerms() {
        val post = postActivity()
        val b = post.sell.binding
        post.kind("钻石")
        post.editDesc()
        // Types into the content field of the open description dialog.
        Ui.inDialog<TextView>(post, R.id.contentEt).text = "钻石出售，秒发"
        Ui.tap(Ui.inDialog(post, R.id.save_btn))
        b.priceCount.setText("0.5")
        // One tap on each plus raises inventory and minimum from 1 to 2, the values checked at the
        // end.
        Ui.tap(b.inventoryCountPlus)
        Ui.tap(b.minCountPlus)
        Ui.tap(b.gameZoneContainer)
        Ui.option(post, "华东二区")
        Ui.tap(b.selectRoleContainer)
        Ui.pickRole(post, "小风·法")
        // Ticking the terms also starts WebH5Activity, checked on the next line.
        Ui.tap(b.checkbox)
        assertEquals(WebH5Activity::class.java.name, Ui.started()?.component?.className)
        post.publishSays("发布成功")
        val g = Ui.store.goods().single { it.desc == "钻石出售，秒发" }
        // Category, zone, sender and counts the goods was stored with.
        assertEquals(listOf(1001L, 100102L, 601201L, 60120102L, 22L, 2L, 2L),
            listOf(g.fCNo, g.sCNo, g.parentZoneNo, g.zoneNo, g.senderID, g.inventory.toLong(), g.minQuantity.toLong()))
    }

    @Test
    fun publishEquipmentWithAttributesAndCoverFromItsDescriptionDialog() {
        val post = postActivity()
        val b = post.sell.binding
        post.type("装备")
        post.kind("武器")
        b.priceCount.setText("288")
        Ui.tap(b.gameZoneContainer)
        Ui.option(post, "华东一区")
        Ui.tap(b.selectRoleContainer)
        Ui.pickRole(post, "风行者·战")
        // The checkbox may already be ticked from the setup; tap only if it is not.
        if (!b.checkbox.isSelected) Ui.tap(b.checkbox)
        post.editDesc()
        val desc = Ui.dialog(post)
        Ui.tap(desc.findViewById(R.id.attr_8001_word_container))
        // Taps the attribute row, then sets its max field to 12; the saved text shows it in place
        // of #.
        Ui.row(Ui.dialog(post), "暴击+#%").apply { Ui.tap(this) }.findViewById<TextView>(R.id.max).text = "12"
        Ui.tap(Ui.inDialog(post, R.id.confirm_btn))
        // Lets the attribute dialog close before the description dialog is used again.
        Ui.idle(1000)
        desc.findViewById<TextView>(R.id.contentEt).text = "传说双手剑"
        Ui.tap(desc.findViewById(R.id.save_btn))
        // Equipment needs a cover image, which the description dialog supplies.
        post.publishSays("请先上传封面图")
        post.editDesc()
        val grid = Ui.dialog(post).findViewById<RecyclerView>(R.id.post_img_recycleView)
        // Count 2 is the image plus the add slot.
        Ui.addImage(post, grid) { grid.adapter!!.itemCount == 2 }
        Ui.tap(Ui.inDialog(post, R.id.save_btn))
        assertTrue(b.goodsDescContainer.visibleTexts().containsAll(listOf("暴击+12%", "传说双手剑")))
        post.publishSays("发布成功")
        // Leaves out the seeded goods G1004, which has the same description.
        val g = Ui.store.goods().single { it.desc == "传说双手剑" && it.goodsNo != "G1004" }
        assertTrue(g.attrs.toString(), g.imgUrls.size == 1 && "暴击+12%" in g.attrs.toString())
    }

    @Test
    fun descriptionTemplatesShowWhatTheirAttributeDialogsPick() {
        val post = postActivity()
        post.kind("金币")
        // Each triple is a goods type, the attribute row in its description dialog and the option
        // to pick there.
        for ((type, row, pick) in listOf(Triple("时装", R.id.attr_8001_quality_container, "稀有"),
            Triple("坐骑", R.id.attr_8001_grade_container, "31-60级"), Triple("宠物", R.id.attr_8001_kong_container, "3孔"),
            Triple("材料", R.id.attr_8001_role_container, "法师"))) {
            post.type(type)
            post.editDesc()
            val desc = Ui.dialog(post)
            // The attribute row opens the option dialog that Ui.option answers.
            Ui.tap(desc.findViewById(row))
            Ui.option(post, pick)
            desc.findViewById<TextView>(R.id.contentEt).text = "说明$type"
            Ui.tap(desc.findViewById(R.id.save_btn))
            // Lets the description dialog close before its texts are checked.
            Ui.idle(1000)
            assertTrue(post.sell.binding.goodsDescContainer.visibleTexts().containsAll(listOf(pick, "说明$type")))
            post.publishSays("请选择饰品类型") // the kind picked for 游戏币 does not carry over
        }
    }

    @Test
    fun publishGoodsChecksEachFieldInOrderThenLogin() {
        val post = postActivity()
        val b = post.sell.binding
        // Starts with the terms unticked so the terms check is reached last.
        if (b.checkbox.isSelected) Ui.tap(b.checkbox)
        post.publishSays("请选择饰品类型")
        post.kind("钻石")
        post.publishSays("请填写商品信息")
        post.editDesc()
        Ui.inDialog<TextView>(post, R.id.contentEt).text = "钻石"
        Ui.tap(Ui.inDialog(post, R.id.save_btn))
        post.publishSays("请填写有效的价格")
        b.priceCount.setText("1")
        // A count of 0 is rejected.
        b.inventoryCurrentCount.setText("0")
        post.publishSays("库存数量不能小于1")
        b.inventoryCurrentCount.setText("") // an emptied count falls back to 1
        post.publishSays("请选择游戏区服")
        Ui.tap(b.gameZoneContainer)
        Ui.option(post, "华南一区")
        post.publishSays("请选择发货角色")
        Ui.tap(b.selectRoleContainer)
        Ui.pickRole(post, "风行者·战")
        // A minimum of 0 is rejected; one plus tap raises it.
        b.currentCount.setText("0")
        post.publishSays("起售数量不能小于1")
        Ui.tap(b.minCountPlus)
        post.publishSays("请先阅读并同意《出售服务协议》")
        Ui.tap(b.checkbox)
        Ui.loggedOutGoesToLogin { post.publish() }
    }
}
