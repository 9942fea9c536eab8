/*
 * Holds the extra key that JumpUtils sets to open a customer-service chat.
 */
@file:JvmName("JumpUtilsKt")

package com.tellalia.core.utils

const val CUSTOMER_SERVICE_CHAT = "customer_service_chat"
