package com.tellalia.core.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.blankj.utilcode.util.ToastUtils

/**
 * 应用市场跳转工具类
 * 支持主流国产品牌手机的应用市场跳转
 */
object AppMarketHelper {

    /**
     * 跳转到应用市场
     * @param context 上下文
     * @param packageName 应用包名，默认为当前应用包名
     */
    fun goToMarket(context: Context, packageName: String? = null) {
        // A null packageName falls back to the calling app's own package, so goToMarket(context)
        // opens this app's listing.
        val pkg = packageName ?: context.packageName

        // 获取手机品牌并转换为小写以便匹配
        val brand = Build.BRAND.lowercase()

        // 分每个品牌处理跳转逻辑
        when {
            // 华为
            brand.contains("huawei") || brand.contains("honor") -> {
                if (goToHuaweiMarket(context, pkg)) return
            }
            // 小米
            brand.contains("xiaomi") || brand.contains("redmi") -> {
                if (goToXiaomiMarket(context, pkg)) return
            }
            // OPPO
            brand.contains("oppo") -> {
                if (goToOppoMarket(context, pkg)) return
            }
            // vivo
            brand.contains("vivo") -> {
                if (goToVivoMarket(context, pkg)) return
            }
            // 三星
            brand.contains("samsung") -> {
                if (goToSamsungMarket(context, pkg)) return
            }
            // 魅族
            brand.contains("meizu") -> {
                if (goToMeizuMarket(context, pkg)) return
            }
            // 一加
            brand.contains("oneplus") -> {
                if (goToOnePlusMarket(context, pkg)) return
            }
        }

        // 如果品牌跳转失败，尝试其他国内与国外应用市场
        if (tryOtherMarkets(context, pkg)) return

        // 如果所有尝试都失败，尝试使用浏览器打开网页
        goToBrowser(context, pkg)
    }

    /**
     * 跳转华为应用市场及荣耀
     */
    private fun goToHuaweiMarket(context: Context, packageName: String): Boolean {
        // The store is not checked for installation first, so a missing store shows up as an
        // exception from startActivity, which becomes false; every brand helper below repeats this
        // pattern with its own store package.
        return try {
            // 华为应用市场包名
            val huaweiMarket = "com.huawei.appmarket"

            // 尝试打开华为应用市场的详情页
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // setPackage restricts resolution to the named store, so no chooser appears and no
                // other market can answer this details URI.
                data = Uri.parse("market://details?id=$packageName")
                setPackage(huaweiMarket)
            }

            // Any Exception is caught here, so a failed launch never escapes the brand step of
            // goToMarket.
            context.startActivity(intent)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 跳转小米应用商店及红米
     */
    private fun goToXiaomiMarket(context: Context, packageName: String): Boolean {
        return try {
            // 小米应用商店包名
            val xiaomiMarket = "com.xiaomi.market"

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
                setPackage(xiaomiMarket)
            }

            context.startActivity(intent)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 跳转OPPO软件商店
     */
    private fun goToOppoMarket(context: Context, packageName: String): Boolean {
        return try {
            // OPPO应用商店包名
            val oppoMarket = "com.oppo.market"

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
                setPackage(oppoMarket)
            }

            context.startActivity(intent)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 跳转VIVO应用商店
     */
    private fun goToVivoMarket(context: Context, packageName: String): Boolean {
        return try {
            // VIVO应用商店包名
            val vivoMarket = "com.vivo.appstore"

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
                setPackage(vivoMarket)
            }

            context.startActivity(intent)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 跳转三星应用商店
     */
    private fun goToSamsungMarket(context: Context, packageName: String): Boolean {
        return try {
            // 三星应用商店包名
            val samsungMarket = "com.sec.android.app.samsungapps"

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
                setPackage(samsungMarket)
            }

            context.startActivity(intent)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 跳转魅族应用商店
     */
    private fun goToMeizuMarket(context: Context, packageName: String): Boolean {
        return try {
            // 魅族应用商店包名
            val meizuMarket = "com.meizu.mstore"

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
                setPackage(meizuMarket)
            }

            context.startActivity(intent)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 跳转一加应用商店
     */
    private fun goToOnePlusMarket(context: Context, packageName: String): Boolean {
        return try {
            // 一加应用商店包名（基于OPPO）
            val onePlusMarket = "com.heytap.market"

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
                setPackage(onePlusMarket)
            }

            context.startActivity(intent)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 尝试其他应用市场
     */
    private fun tryOtherMarkets(context: Context, packageName: String): Boolean {
        // List order is priority: the first installed market whose launch succeeds wins, so Google
        // Play is tried before every other entry.
        val markets = listOf(
            "com.android.vending",              // Google Play 国际版
            "com.tencent.android.qqdownloader", // 应用宝
            "com.baidu.appsearch",              // 百度手机助手
            "com.qihoo.appstore",               // 360手机助手
            "com.wandoujia.phoenix2",           // 豌豆荚
            "com.dragon.android.pandaspace",    // 91助手
            "com.pp.assistant"                  // PP助手
        )

        for (market in markets) {
            // Unlike the brand helpers, each market is checked for installation before launching,
            // so absent stores are skipped without an exception.
            if (isPackageInstalled(context, market)) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=$packageName")
                        setPackage(market)
                    }

                    context.startActivity(intent)
                    // Returning here stops the loop; a launch that throws is swallowed below and
                    // the next market is tried, so false comes back only when every entry is
                    // missing or failed.
                    return true
                } catch (_: Exception) {
                    // 继续尝试下一个市场
                }
            }
        }

        return false
    }

    /**
     * 使用浏览器打开网页
     */
    private fun goToBrowser(context: Context, packageName: String) {
        try {
            val webUrl = "https://download.example/"

            // No package is set, so the system picks any app that handles the web URL; if none
            // does, startActivity throws and the toast is the only feedback.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(webUrl)
            }

            context.startActivity(intent)
        } catch (_: Exception) {
            // 如果都失败了，显示提示
            ToastUtils.showShort("无法打开应用市场")
        }
    }

    /**
     * 检查应用是否安装
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // getPackageInfo with flags 0 serves only as an existence probe and its result is
            // discarded; only NameNotFoundException maps to false, and other exceptions propagate
            // to the caller.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 获取设备信息
     * @return 包含品牌、型号等信息的对象
     */
    fun getDeviceInfo(): DeviceInfo {
        // Values are copied from Build as they are, not lowercased as in the brand match of
        // goToMarket.
        return DeviceInfo(
            brand = Build.BRAND,
            model = Build.MODEL,
            manufacturer = Build.MANUFACTURER,
            device = Build.DEVICE
        )
    }

    /**
     * 设备信息数据类
     */
    data class DeviceInfo(
        val brand: String,
        val model: String,
        val manufacturer: String,
        val device: String
    )

    /**
     * 获取当前手机可用的应用市场列表
     */
    fun getInstalledMarkets(context: Context): List<MarketInfo> {
        val markets = mutableListOf<MarketInfo>()
        /**
         * mapOf keeps insertion order, so results follow this order: a phone with only
         * com.xiaomi.market and com.android.vending installed gets two entries, Xiaomi first, and
         * a phone with none gets an empty list.
         */
        val allMarkets = mapOf(
            "com.huawei.appmarket" to "华为应用市场",
            "com.xiaomi.market" to "小米应用商店",
            "com.oppo.market" to "OPPO软件商店",
            "com.vivo.appstore" to "vivo应用商店",
            "com.sec.android.app.samsungapps" to "三星应用商店",
            "com.meizu.mstore" to "魅族应用商店",
            "com.heytap.market" to "一加应用商店",
            "com.android.vending" to "Google Play",
            "com.tencent.android.qqdownloader" to "应用宝",
            "com.baidu.appsearch" to "百度手机助手",
            "com.qihoo.appstore" to "360手机助手",
            "com.wandoujia.phoenix2" to "豌豆荚"
        )

        for ((packageName, name) in allMarkets) {
            if (isPackageInstalled(context, packageName)) {
                markets.add(MarketInfo(packageName, name))
            }
        }

        return markets
    }

    /**
     * 应用市场信息数据类
     */
    data class MarketInfo(
        val packageName: String,
        val displayName: String
    )
}
