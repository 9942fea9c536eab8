/*
 * Response pairing an unsettled total with its UserFundJournal entries, both readable only from
 * outside.
 */
package com.tellalia.jijieandroid.account.model

import com.tellalia.core.base.BaseResponseBean

class UnSettlementListRes: BaseResponseBean() {
    var totalAmount: String? = null
        private set
    var list: List<UserFundJournal>? = null
        private set
}
