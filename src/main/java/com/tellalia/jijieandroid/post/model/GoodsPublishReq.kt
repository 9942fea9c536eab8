package com.tellalia.jijieandroid.post.model

import com.tellalia.jijieandroid.home.model.HomeReqLocation
import java.io.Serializable

/**
 * All fields are mutable with defaults; anything not assigned stays 0 or null.
 */
class GoodsPublishReq: Serializable {
    /**
     * Category and zone numbers are Long here but Int in GoodsInfo.
     */
    var fCNo: Long = 0 // 二级类目
    var fName: String? = null // 二级类目名称
    var sCNo: Long = 0 // 三级类目
    var sName: String? = null // 三级类目名称
    var gCNo: Long = 0 // 一级类目编号
    var gCName: String? = null // 一级类目名称
    var zoneNo: Long = 0 //零售专区
    var zoneName: String? = null //零售专区名
    var parentZoneNo: Long = 0 // 父级零售专区
    var parentZoneName: String? = null // 父级零售专区名
    var pLocation: HomeReqLocation? = null
    var senderName: String? = null // 卖家名称
    var senderID: Long = 0 // 发布者的ID
    var deliverType: Int = 1 // 默认都是自提
    var pubType = 0 // 发布类目 0-公共商品一月后会下架 1-个人商品--用户的货架上的商品
    var goodsNo: String? = null // 类型是个人的时候传
    var unitPrice = 0f // 单价 单位（元）
    var inventory = 0 // 库存数量 有库存限制的传，没有不传
    var minQuantity = 0 // 最小下单数 不限制数量的发布不传
    var imgUrls: List<String>? = null //商品的图片的介绍
    var desc: String? = null //商品介绍的富文本
    var attrs: List<Any>? = null // 8001返回的attrs的内容 则需要按照attrCaseNo的值,给attrValue赋值
}
