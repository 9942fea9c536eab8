package com.tellalia.jijieandroid.post.view

/** 发布评论预定义使用
 *
 */

/**最大支持图片数量*/
const val MAX_IMG_COUNT = 4
