/*
 * Three actions on a game role, each constructed with an integer code.
 */
package com.tellalia.jijieandroid.account.adapter

enum class GameRoleAction(type: Int) {
    DELETE(1),ADD(2),SELECT(3)
}
