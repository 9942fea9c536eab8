/*
 * Holds the two page addresses as compile-time constants, so they are inlined wherever they are
 * used.
 */
package com.tellalia.jijieandroid.web

/**
 * H5 pages opened from the login agreement and the settings rows, each in [WebH5Activity].
 */
const val PRIVACY_URL = "https://h5.app.example/jy/terms/privacy.html"
const val TERMS_URL = "https://h5.app.example/jy/terms/terms.html"
