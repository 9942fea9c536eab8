/*
 * Divides at a fixed scale of six with the given rounding mode: 1 ÷ 3 with HALF_UP gives 0.333333.
 */
package com.tellalia.core.utils

import java.math.BigDecimal
import java.math.RoundingMode

object BigDecimalUtils {
    fun divideAndRound(
        dividend: BigDecimal,
        divisor: BigDecimal,
        mode: RoundingMode
    ): BigDecimal {
        return dividend.divide(divisor, 6, mode)
    }
}
