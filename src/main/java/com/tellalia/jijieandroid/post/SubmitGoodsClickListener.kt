/*
 * Checks the edit form on submit and, when every check passes, builds a GoodsPublishReq for the
 * activity's viewModel.editMyGoods. Checks run in order and stop at the first failure with a
 * toast. Which of zone, role, start quantity and cover images are required depends on goodsInfo's
 * fCNo.
 */
package com.tellalia.jijieandroid.post

import android.view.View
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.post.model.GoodsInfo
import com.tellalia.jijieandroid.post.model.GoodsPublishReq
import com.blankj.utilcode.util.ToastUtils

internal class SubmitGoodsClickListener(
    private val throttle: UUThrottle,
    private val activity: EditMyGoodsDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (throttle.needSkip()) return
        val bindingInstance = activity.binding
        val desc = activity.goodsDesc
        if (desc.isNullOrEmpty()) {
            ToastUtils.showLong("请填写商品信息")
            return
        }
        val selectedParentZone = activity.selectedParentZone
        if (selectedParentZone == null || selectedParentZone.no <= 0L) {
            ToastUtils.showLong("请选择游戏区服")
            return
        }
        val priceStr = bindingInstance.priceCount.text.toString()
        val price: Float? = priceStr.toFloatOrNull()
        // Text such as "abc" or "" parses to null, and "0" or "-5" gives a non-positive value;
        // both are rejected.
        if (price == null || price <= 0) {
            ToastUtils.showLong("请填写有效的价格")
            return
        }
        val invStr = bindingInstance.inventoryCurrentCount.text.toString()
        val inventory: Int? = invStr.toIntOrNull()
        if (inventory == null || inventory <= 0) {
            ToastUtils.showLong("库存数量不能小于1")
            return
        }
        // When goodsInfo is null, fCNo != 1004 holds, so zone and role are required, and
        // fCNo.toString() yields "null", so neither prefix check below applies.
        val goodsInfoLocal: GoodsInfo? = activity.goodsInfo
        val selectedZone = activity.selectedZone
        val selectedRole = activity.selectedRole
        // FCNo 1004 needs neither zone nor sender role
        if (goodsInfoLocal?.fCNo != 1004 &&
            (selectedZone == null || selectedZone.no <= 0L || selectedRole == null || selectedRole.roleId <= 0L)
        ) {
            // The zone is checked before the role, so with both missing only the zone toast shows.
            if (selectedZone == null || selectedZone.no <= 0L) {
                ToastUtils.showLong("请选择游戏区服")
            } else {
                ToastUtils.showLong("请选择发货角色")
            }
            return
        }
        val startQuantityStr = bindingInstance.currentCount.text.toString()
        // The prefix test runs on the code's decimal text, so 1001 and any longer code starting
        // with those digits, such as 10012, require a start quantity.
        if (goodsInfoLocal?.fCNo.toString().startsWith("1001")) {
            val startQuantity = startQuantityStr.toIntOrNull()
            if (startQuantity == null || startQuantity <= 0) {
                ToastUtils.showLong("起售数量不能小于1")
                return
            }
        }
        if (goodsInfoLocal?.fCNo.toString().startsWith("1002")) {
            val goodsImgUrls = activity.goodsImgUrls
            if (goodsImgUrls.isNullOrEmpty()) {
                ToastUtils.showLong("请先上传封面图")
                return
            }
        }
        // Zone and role fields are filled even when null, with 0 as the number, and the branches
        // below then add or clear fields by fCNo.
        val req = GoodsPublishReq()
        val goodsInfo = activity.goodsInfo
        req.goodsNo = goodsInfo?.goodsNo
        req.inventory = inventory
        req.unitPrice = price
        req.senderName = selectedRole?.roleName
        req.senderID = selectedRole?.roleId ?: 0L
        req.desc = activity.goodsDesc
        req.parentZoneName = activity.selectedParentZone?.displayName
        req.parentZoneNo = activity.selectedParentZone?.no ?: 0L
        req.zoneName = selectedZone?.displayName
        req.zoneNo = selectedZone?.no ?: 0L
        if (goodsInfoLocal?.fCNo.toString().startsWith("1002")) {
            req.imgUrls = activity.goodsImgUrls
            req.attrs = activity.selectedAttrs
        } else if (goodsInfoLocal?.fCNo.toString().startsWith("1001")) {
            // This condition matches the check above, so the quantity here is already known to be
            // positive and the 0 fallback is not reached.
            req.minQuantity = startQuantityStr.toIntOrNull() ?: 0
        } else if (goodsInfoLocal?.fCNo == 1004) {
            // For 1004 the zone and sender values set above are cleared, so they never reach the
            // request even if chosen.
            req.zoneName = null
            req.zoneNo = 0
            req.senderName = null
            req.senderID = 0
        }
        activity.viewModel.editMyGoods(req)
    }
}
