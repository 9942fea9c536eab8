package com.tellalia.jijieandroid.account.model

interface GameRoleListener {
    /**
     * Implementers must hold a non-null callback; being a var, it can be swapped at any time.
     */
    var onGameRoleSelectedListener: ((GameRole) -> Unit)
}
