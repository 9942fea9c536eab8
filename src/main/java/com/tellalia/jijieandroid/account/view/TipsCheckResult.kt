/*
 * Mutable holder for whether a tip shows and its optional text.
 */
package com.tellalia.jijieandroid.account.view

data class TipsCheckResult(var show:Boolean = false,
                           var content:String ?= null)
