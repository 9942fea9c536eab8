/*
 * Response carrying a list of UserFundJournal entries, readable only from outside.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import com.tellalia.core.base.BaseResponseBean

@Keep
class UserFundJournalRes : BaseResponseBean() {
    var list: List<UserFundJournal>? = null
        private set
}
