/*
 * One fund-journal entry, with every field a nullable string. It is the list element of
 * UserFundJournalRes and UnSettlementListRes, and Serializable so it can be serialized whole.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class UserFundJournal: Serializable {
    var changeAfter: String? = null
    var changeNote: String? = null
    var fundAmount: String? = null
    var imgUrl: String? = null
    var noteColor: String? = null
    var subTitle: String? = null
    var timestamp: String? = null
    var title: String? = null
}
