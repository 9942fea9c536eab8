package com.tellalia.jijieandroid.web

import android.net.Uri

/**
 * H5 pages opened from the login agreement and the settings rows, each in [WebH5Activity].
 */
const val PRIVACY_URL = "https://h5.app.example/jy/terms/privacy.html"
const val TERMS_URL = "https://h5.app.example/jy/terms/terms.html"

/**
 * Hosts of the app's own H5 pages, the only ones that are given the login token.
 */
val APP_H5_HOSTS = setOf(
    "h5.app.example", "h5.app-host.example", "h5.tradeapp.example", "h5.shop.example", "h5.tradehub.example", "h5.example"
)

fun isAppH5(url: String) = Uri.parse(url).host?.lowercase() in APP_H5_HOSTS
