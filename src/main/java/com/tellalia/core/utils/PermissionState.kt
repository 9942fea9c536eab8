/*
 * Lists permission request outcomes, each tagged with an integer code from 0 to 4.
 */
package com.tellalia.core.utils

enum class PermissionState(type: Int) {
    GRANTED(0), //已授权
    FIRST_TIME(1), //第一次请求权限
    DENIED_PERMANENTLY(2), //不再询问
    DENIED(3), //拒绝但可以继续请求
    SYS_SETTING(4) //跳转到系统设置页
}
