/*
 * Holds the request code 1001 used for location requests.
 */
@file:JvmName("LocationHelperKt")

package com.tellalia.core.utils

const val LOCATION_REQUEST_CODE = 1001
