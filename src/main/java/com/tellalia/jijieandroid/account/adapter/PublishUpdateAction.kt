/*
 * Names the five actions PublishItemBinder reports; the number is only a constructor argument and
 * is not stored.
 */
package com.tellalia.jijieandroid.account.adapter

enum class PublishUpdateAction(type: Int) {
    DELETE(1),
    EDIT(2),
    OnSALE(3),
    OutSALE(4),
    DETAIL(5)
}
