/*
 * WeChat API handle, assigned only in PurchaseHelper.registerApp; reading it earlier throws.
 */
@file:JvmName("PurchaseHelperKt")

package com.tellalia.jijieandroid.payment

import com.tencent.mm.opensdk.openapi.IWXAPI

lateinit var wxApi: IWXAPI
