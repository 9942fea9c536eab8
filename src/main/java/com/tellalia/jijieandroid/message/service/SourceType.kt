/*
 * Tags connection events as Global from listeners or Current from call results.
 */
package com.tellalia.jijieandroid.message.service

enum class SourceType(type: Int) {
    /**
     * 全局
     */
    Global(1),

    Current(2)
}
