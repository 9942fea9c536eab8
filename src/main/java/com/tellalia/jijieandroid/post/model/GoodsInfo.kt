package com.tellalia.jijieandroid.post.model

import com.tellalia.jijieandroid.common.model.Attributes8001
import java.io.Serializable

/**
 * Description: 商品详情
 */
data class GoodsInfo(
    val goodsNo: String?, // 唯一编号
    val pubFailedReason: String?, // 审核未通过原因
    val favorCount: Long, //  收藏人(或者用户）数
    val pubStatus: Int, // 发布的状态 1-待审核 2-审核不通过 3-在售中 4-下架(当前未在售) 5-已售空 9-违规状态下架
    val pubOwnerID: Long, // 编号的owner
    val pubType: Int, // 发布这类型(1:公共商品;2:用户个人商品)
    val gCNo: Int, // 一级类目
    val gCName: String?, // 一级类目名称
    val fCNo: Int, // 二级类目
    val fName: String?, // 二级类目名称
    val sCNo: Int, // 三级类目
    val sName: String?, // 三级类目名称
    val gameZoneAttrNo: Int,//11:决策力;12:默契大会;21:外卖模式;22:拼团模式;99:其他，从模型8001读取
    val parentZoneNo: Int,// 对应8001中的零售专区
    val parentZoneName: String?, // 父级零售专区名
    val zoneNo: Int, // 对应8001中的零售专区
    val zoneName: String?,// 零售专区名
    val pTemplateNo: String?, // 发布采用的模版编号 4,7
    val senderName: String?, // 卖家名称
    val senderID: Int, // 卖家ID
    val deliverType: Int, // 配送方式 1-线下自提 2外卖配送 3 3-被动快递 888 888-互动
    val unitPrice: Float, // 单价(现价)
    val oriUnitPrice: Float, // 最原始的价格
    val inventory: Int, //库存
    val minQuantity: Int, //最小下单数
    val imgUrls: List<String>?, //商品的图片的介绍
    val desc: String?, //介绍 富文本
    val attrs: List<Attributes8001>?
) : Serializable
