/*
 * Serializable filter holding nullable mutable attribute maps and sets, plus sCNo, which defaults
 * to 0.
 */
package com.tellalia.jijieandroid.market.model

import java.io.Serializable

data class MarketFilter(
    var attrMaps: MutableMap<String, List<Float>>?,
    var attrNos: MutableSet<Long>?,
    var sCNo: Long = 0
): Serializable
