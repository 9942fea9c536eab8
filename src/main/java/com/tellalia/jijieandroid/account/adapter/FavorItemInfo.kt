/*
 * Serializable display data for a favorited item; userId defaults to 0.
 */
package com.tellalia.jijieandroid.account.adapter

import java.io.Serializable

class FavorItemInfo: Serializable{
    var avatar:String? = null
    var nickname:String? = null
    var imgUrl:String? = null
    var price:String? = null
    var title:String? = null
    var itemID: String?= null
    var userId: Long = 0
}
