package com.tellalia.jijieandroid.account.model

interface GameRoleListener {
    /**
     * Null until a caller sets it; being a var, it can be swapped at any time.
     */
    var onGameRoleSelectedListener: ((GameRole) -> Unit)?
}
