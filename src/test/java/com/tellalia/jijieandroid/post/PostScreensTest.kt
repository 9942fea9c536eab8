/*
 * Checks the post screens under Robolectric through the Ui helper object and the Store. Reading
 * tests sign in as user 4, tap a home feed card and drive the detail or comment sheet it opens.
 * They then check toasts, started intents and the records the Store holds. Editing tests first
 * publish as user 2 over HTTP through publish, then open the user's own list, tap the row's edit
 * button and work the edit screen. Its save validation is checked in order, and the Store record
 * afterwards. stamp makes each run's texts unique, so single() finds only the records this test
 * wrote.
 */
package com.tellalia.jijieandroid.post

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.MyPostListActivity
import com.tellalia.jijieandroid.account.MyPublishedGoodsActivity
import com.tellalia.jijieandroid.message.chat.ChatMessageActivity
import com.tellalia.jijieandroid.visibleTexts
import com.tellalia.jijieandroid.web.WebH5Activity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PostScreensTest {
    /**
     * The last six digits of nanoTime are appended to titles and comments.
     */
    private val stamp = System.nanoTime().toString().takeLast(6)

    /** Taps the home feed card showing [text], as user 4; opens the screen it starts. */
    private fun <T : Activity> fromFeed(text: String, screen: Class<T>): T {
        // Opens MainActivity as user 4 and taps the card showing [text] there.
        val main = Ui.main(4)
        Ui.tapRow(main.window.decorView, text)
        return Ui.open(screen, shadowOf(main).nextStartedActivity)
    }

    /**
     * Reads a counter TextView as an Int. Non-numeric text throws.
     */
    private fun View.count(id: Int) = findViewById<TextView>(id).text.toString().toInt()
    /**
     * Compares against Ui.started(), the next activity the app started.
     */
    private fun startedIs(cls: Class<*>) = assertEquals(cls.name, Ui.started()?.component?.className)

    /** 联系卖家 opens the chat; 购买 the payment dialog. */
    private fun chatAndBuy(d: Activity, v: View) {
        // The chat must start first; the buy tap then has to open a dialog with a pay button.
        Ui.tap(v.findViewById(R.id.ask_btn))
        startedIs(ChatMessageActivity::class.java)
        Ui.tap(v.findViewById(R.id.buy_btn))
        assertTrue(AppTesting.waitFor { Ui.dialog(d).findViewById<View>(R.id.pay_btn) != null })
    }

    @Test
    fun articleDetailFollowFavourReportAndComments() {
        // Clears the follow of user 2 and the favour of article 30001 up front, so the first taps
        // must add them.
        val user = Ui.store.user(4).apply { followIds.remove(2L); articlesFavorIds.remove("30001") }
        val d = fromFeed("新手必看：担保交易流程", PostArticleDetailActivity::class.java)
        val root = d.window.decorView
        assertTrue(AppTesting.waitFor { Ui.has(root, "讲得很清楚，收藏了") })
        assertTrue(root.visibleTexts().containsAll(listOf("风行者", "谢谢支持", "作者")))
        Ui.tap(d.findViewById(R.id.follow))
        Ui.toastIs("关注成功")
        assertTrue(Ui.has(root, "已关注") && 2L in user.followIds)
        // The favour count is read from the screen. One tap must raise it by one and a second must
        // return it, with the Store's favour set following both.
        val favors = root.count(R.id.favor_count)
        Ui.tap(d.findViewById(R.id.favor_btn))
        Ui.toastIs("收藏成功")
        assertTrue(root.count(R.id.favor_count) == favors + 1 && "30001" in user.articlesFavorIds)
        Ui.tap(d.findViewById(R.id.favor_btn))
        Ui.toastIs("取消收藏成功")
        assertTrue(root.count(R.id.favor_count) == favors && "30001" !in user.articlesFavorIds)
        Ui.tap(d.findViewById(R.id.report_btn))
        // Reporting opens a screen whose "title" extra is "举报".
        assertEquals("举报", Ui.started()!!.getStringExtra("title"))
        Ui.tap(d.findViewById(R.id.message_btn))
        assertTrue(AppTesting.waitFor { Ui.has(Ui.dialog(d), "确认收货前能退款吗？") })
    }

    @Test
    fun commentsSheetCreatesRepliesLikesDeletesCopiesAndReports() {
        val d = fromFeed("晒晒我的传说装备", PostArticleDetailActivity::class.java)
        Ui.tap(d.findViewById(R.id.input_action))
        val sheet = Ui.dialog(d)
        // The same field is reused for every send, so send waits for it to clear as proof of
        // success.
        val msg = sheet.findViewById<TextView>(R.id.msgEt)
        fun send(text: String) {
            msg.text = text
            Ui.tap(sheet.findViewById(R.id.send_btn))
            assertTrue(AppTesting.waitFor { msg.text.isEmpty() && Ui.has(sheet, text) })
        }
        // Long-pressing a comment row opens its menu, and idling lets the dialog appear before
        // [item] is tapped.
        fun menu(text: String, item: Int) { Ui.row(sheet, text).performLongClick(); Ui.idle(); Ui.tap(Ui.inDialog(d, item)) }
        // Tapping the comment makes the next send a reply to it.
        Ui.tapRow(sheet, "欧皇！") // reply to it
        msg.text = ""
        Ui.tap(sheet.findViewById(R.id.send_btn))
        // An empty message is rejected with a toast.
        Ui.toastIs("请输入评论内容")
        send("@风行者 谢谢$stamp")
        // The reply is stored with the tapped comment, 40004, as its parent.
        assertEquals(40004L, Ui.store.comments().single { it.content == "@风行者 谢谢$stamp" }.parentId)
        val grid = sheet.findViewById<RecyclerView>(R.id.post_img_recycleView)
        // Adds an image and waits until the grid's adapter reports two items.
        Ui.addImage(d, grid) { grid.adapter!!.itemCount == 2 }
        send("同款$stamp")
        val mine = Ui.store.comments().single { it.content == "同款$stamp" }
        // The plain comment belongs to user 4 and post 30002, has no parent (0) and carries one
        // image.
        assertEquals(listOf(4L, 30002L, 0L, 1L), listOf(mine.userId, mine.postId, mine.parentId, mine.imgUrls.size.toLong()))

        val likes = Ui.row(sheet, "欧皇！").count(R.id.liked_count)
        Ui.tap(Ui.row(sheet, "欧皇！").findViewById(R.id.like_container))
        // A like must raise the row's count by one and add user 4 to the comment's likedBy.
        assertTrue(AppTesting.waitFor { Ui.row(sheet, "欧皇！").count(R.id.liked_count) == likes + 1 })
        assertTrue(4L in Ui.store.comments().single { it.id == 40004L }.likedBy)
        menu("欧皇！", R.id.copy)
        Ui.toastIs("复制成功")
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // Copy puts the comment text on the system clipboard.
        assertEquals("欧皇！", clip.primaryClip!!.getItemAt(0).text.toString())
        menu("欧皇！", R.id.report)
        startedIs(WebH5Activity::class.java)
        menu("同款$stamp", R.id.delete)
        // Deleting removes the row from the sheet and the comment from the Store.
        assertTrue(AppTesting.waitFor { !Ui.has(sheet, "同款$stamp") } && Ui.store.comments().none { it.content == "同款$stamp" })
        // A send after logging out must lead to the login screen.
        Ui.loggedOutGoesToLogin { msg.text = "登出后"; Ui.tap(sheet.findViewById(R.id.send_btn)) }
    }

    @Test
    fun goodsDetailShowsAttributesAndFavoursChatsAndBuys() {
        // Clears the favour first, so the tap must add G1004.
        Ui.store.user(4).goodsFavorIds.remove("G1004")
        val d = fromFeed("传说双手剑，2孔，暴击+12%", PostGoodsDetailActivity::class.java)
        val root = d.window.decorView
        assertTrue(AppTesting.waitFor { Ui.has(root, "暴击+12%") })
        // The goods' attributes, zone, category and price are shown as separate texts.
        assertTrue(root.visibleTexts().containsAll(listOf("孔数：", "2孔", "品质：", "传说", "华东区-华东二区", "装备/武器", "¥288.0")))
        Ui.tap(d.findViewById(R.id.favor_btn))
        Ui.toastIs("收藏成功")
        assertTrue("G1004" in Ui.store.user(4).goodsFavorIds)
        chatAndBuy(d, d.window.decorView)
    }

    @Test
    fun templateGoodsListFiltersByPriceAndStockResetsChatsAndBuys() {
        val d = fromFeed("金币", PostTemplateGoodsDetailActivity::class.java)
        val list = d.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Only the two seller names are read, as a set, from the laid-out rows.
        fun sellers() = list.visibleTexts().filter { it == "风行者" || it == "星月" }.toSet()
        assertTrue(AppTesting.waitFor { sellers() == setOf("风行者", "星月") })
        assertTrue(list.visibleTexts().containsAll(listOf("1个=0.12元", "起售 500个")))
        val filters = d.findViewById<RecyclerView>(R.id.filter_recycleView)
        // Opens filter [name], picks [option], fills [input] with [value] and [min] if given, then
        // confirms.
        fun filter(name: String, option: String, input: Int, value: String, min: String? = null) {
            Ui.tapRow(filters, name)
            val row = Ui.row(Ui.dialog(d), option).apply { Ui.tap(this) }
            min?.let { row.findViewById<TextView>(R.id.min).text = it }
            row.findViewById<TextView>(input).text = value
            Ui.tap(Ui.inDialog(d, R.id.confirm_btn))
        }
        // A max of 0.115 per unit leaves only 星月's listing.
        filter("价格", "自定义", R.id.max, "0.115")
        assertEquals(setOf("星月"), sellers())
        Ui.tap(d.findViewById(R.id.reset_btn))
        assertEquals(setOf("风行者", "星月"), sellers())
        // Waits a second after each reset so its reload lands before the next filter.
        Ui.idle(1000)
        // both bounds of a range apply
        filter("价格", "自定义", R.id.max, "0.115", min = "0.1")
        assertEquals(setOf("星月"), sellers())
        Ui.tap(d.findViewById(R.id.reset_btn))
        Ui.idle(1000)
        // A minimum stock of 30000 leaves only 风行者.
        filter("库存", "库存不少于#", R.id.min, "30000")
        assertEquals(setOf("风行者"), sellers())
        // The first remaining row must offer chat and buy like the plain goods screen.
        chatAndBuy(d, list.getChildAt(0))
    }

    /** Publishes as user 2 straight to the backend stand-in, as an earlier session of the app would have. */
    private fun publish(path: String, body: String): JsonObject {
        // The base URL comes from absoluteUrl("img/") with the "img/" suffix removed, then [path]
        // is appended.
        val c = URL(Ui.store.absoluteUrl("img/").removeSuffix("img/") + path).openConnection() as HttpURLConnection
        c.doOutput = true
        // Authenticates as user 2 with the token the Store issues for that user.
        c.setRequestProperty("token", Ui.store.tokenFor(2))
        c.outputStream.use { it.write(body.toByteArray()) }
        // Parses the response body as one JSON object.
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /**
     * Publishes in category [fCNo]/[sCNo] with a unit price of 100, an inventory of 2 and a single
     * 6001 attribute, and returns the new goodsNo.
     */
    private fun goods(fCNo: Long, sCNo: Long, desc: String) = publish("goods/publish", """{"gCNo":8001,"fCNo":$fCNo,"sCNo":$sCNo,
        "unitPrice":100,"inventory":2,"minQuantity":10,"desc":"$desc","parentZoneNo":601201,"zoneNo":60120101,"senderID":21,
        "attrs":[{"no":6001,"displayName":"孔数","sAttrs":[{"no":600101,"displayName":"1孔"}]}]}""").get("goodsNo").asString

    /** Opens [list] as user 2 and taps the edit button of the row showing [text]; opens the screen the route starts. */
    private fun <T : Activity> edit(list: Class<out Activity>, text: String, screen: Class<T>): T {
        Ui.main()
        // Builds [list] directly and taps the edit view in the row showing [text]. The started
        // intent is then opened as [screen].
        Ui.tapRow(Robolectric.buildActivity(list).setup().get().window.decorView, text) { it.findViewById(R.id.edit) }
        return Ui.open(screen, Ui.started())
    }

    /**
     * Taps save and waits for the given toast.
     */
    private fun saveSays(save: View, toast: String) { Ui.tap(save); Ui.toastIs(toast) }

    @Test
    fun editMyArticlePrefilledCheckedAndUpdated() {
        val id = publish("article/publish", """{"gCNo":8001,"fCNo":2001,"title":"原标题$stamp","content":"原内容",
            "imgUrls":["img/seed/a30001.png"]}""").get("articleId").asLong
        val e = edit(MyPostListActivity::class.java, "原标题$stamp", EditMyArticleDetailActivity::class.java)
        val b = e.binding
        assertEquals(listOf("原标题$stamp", "原内容"), listOf(b.titleContent.text.toString(), b.contentEt.text.toString()))
        // The screen shows two image-grid items for the one seeded image.
        assertEquals(2, b.postImgRecycleView.adapter!!.itemCount)
        // Each emptied field is checked in turn: content first, then title, then the cover image.
        b.contentEt.setText("")
        saveSays(b.saveBtn, "请填写内容")
        b.titleContent.setText("")
        saveSays(b.saveBtn, "请填写标题")
        Ui.tap(b.postImgRecycleView.getChildAt(0).findViewById(R.id.deleteIv))
        saveSays(b.saveBtn, "请上传封面图")
        // Adding a picture must leave two selected images.
        Ui.addImage(e, b.postImgRecycleView) { e.selectedImgList.size == 2 }
        b.titleContent.setText("新标题$stamp")
        b.contentEt.setText("新内容")
        saveSays(b.saveBtn, "发布成功")
        val a = Ui.store.articles().single { it.id == id }
        // The stored article gets the new title and content, and its single image URL resolves to
        // the image picked on screen.
        assertEquals(listOf("新标题$stamp", "新内容", e.selectedImgList.first()), listOf(a.title, a.content, Ui.store.absoluteUrl(a.imgUrls.single())))
        // A successful save closes the screen.
        assertTrue(e.isFinishing)
    }

    @Test
    fun editMyGoodsZoneRoleDescriptionAndCover() {
        val no = goods(1002, 100201, "待改装备$stamp")
        val e = edit(MyPublishedGoodsActivity::class.java, "待改装备$stamp", EditMyGoodsDetailActivity::class.java)
        val b = e.binding
        assertTrue(AppTesting.waitFor { b.goodsDescContainer.visibleTexts().containsAll(listOf("待改装备$stamp", "1孔")) })
        // The edit screen is prefilled from the published goods: price, inventory 2, zone and
        // role.
        assertEquals(listOf("100.0", "2", "华东区-华东一区", "风行者·战"),
            listOf(b.priceCount, b.inventoryCurrentCount, b.gameZoneContent, b.roleName).map { it.text.toString() })
        b.priceCount.setText("120")
        // The plus button raises the inventory from 2 to 3.
        Ui.tap(b.inventoryCountPlus)
        Ui.tap(b.gameZoneContainer)
        Ui.tapRow(Ui.dialog(e), "华南区")
        Ui.option(e, "华南一区")
        assertEquals("华南区-华南一区", b.gameZoneContent.text.toString())
        Ui.tap(b.selectRoleContainer)
        Ui.pickRole(e, "小风·法")
        Ui.tap(b.goodsDescContainer.findViewById(R.id.post_edit))
        val desc = Ui.dialog(e)
        Ui.tap(desc.findViewById(R.id.attr_8001_quality_container))
        // Picks 稀有 in the quality field of the description dialog.
        Ui.option(e, "稀有")
        Ui.tap(desc.findViewById<RecyclerView>(R.id.post_img_recycleView).getChildAt(0).findViewById(R.id.deleteIv))
        desc.findViewById<TextView>(R.id.contentEt).text = "改好的装备$stamp"
        Ui.tap(desc.findViewById(R.id.save_btn))
        // With the only image deleted, saving the goods is refused.
        saveSays(b.saveBtn, "请先上传封面图")
        Ui.tap(b.goodsDescContainer.findViewById(R.id.post_edit))
        val grid = Ui.dialog(e).findViewById<RecyclerView>(R.id.post_img_recycleView)
        // Adds an image back until the dialog's grid reports two items.
        Ui.addImage(e, grid) { grid.adapter!!.itemCount == 2 }
        Ui.tap(Ui.inDialog(e, R.id.save_btn))
        saveSays(b.saveBtn, "发布成功")
        val g = Ui.store.goods().single { it.goodsNo == no }
        // The stored goods must show the new zone pair, sender 22, inventory 3, price 120 and one
        // image.
        assertEquals(listOf(601202L, 60120201L, 22L, 3L, 120L, 1L),
            listOf(g.parentZoneNo, g.zoneNo, g.senderID, g.inventory.toLong(), g.unitPrice.toLong(), g.imgUrls.size.toLong()))
        assertTrue(g.attrs.toString(), g.desc == "改好的装备$stamp" && "稀有" in g.attrs.toString())
    }

    @Test
    fun editMyGoodsChecksEachFieldInOrder() {
        goods(1001, 100101, "待改金币$stamp")
        val e = edit(MyPublishedGoodsActivity::class.java, "待改金币$stamp", EditMyGoodsDetailActivity::class.java)
        val b = e.binding
        // Goods published under 1001 show the purchase-count block.
        assertEquals(View.VISIBLE, b.buyCountContainer.visibility)
        // Each invalid field is set in turn, and save must report it before the next one is tried.
        b.currentCount.setText("0")
        saveSays(b.saveBtn, "起售数量不能小于1")
        b.inventoryCurrentCount.setText("0")
        saveSays(b.saveBtn, "库存数量不能小于1")
        b.priceCount.setText("0")
        saveSays(b.saveBtn, "请填写有效的价格")
        Ui.tap(b.gameZoneContainer)
        // Resetting the zone dialog and confirming leaves no zone selected.
        Ui.tap(Ui.inDialog(e, R.id.reset_btn))
        Ui.tap(Ui.inDialog(e, R.id.confirm_btn))
        saveSays(b.saveBtn, "请选择游戏区服")
        Ui.tap(b.goodsDescContainer.findViewById(R.id.post_edit))
        // Emptying the description text must block the save.
        Ui.inDialog<TextView>(e, R.id.contentEt).text = ""
        Ui.tap(Ui.inDialog(e, R.id.save_btn))
        saveSays(b.saveBtn, "请填写商品信息")
    }
}
