/*
 * Balance response. balanceAmount is a non-null Long, while balance, frozen and total are nullable
 * text. It also carries the real name, the withdrawal limit and the note.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import com.tellalia.core.base.BaseResponseBean

@Keep
data class UserBalanceRes(
    val balance: String?, // 可用余额
    val balanceAmount: Long,
    val frozen: String?, // 冻结余额
    val realName: String?,
    val total: String?, // 总余额
    val withdrawLimit: WithdrawLimitInfo?,
    val withdrawNote: String? // 提现的说明
): BaseResponseBean()
