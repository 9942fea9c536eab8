package com.tellalia.jijieandroid.home.view

/**
 * Each scene carries a distinct type. HomeFragment uses the first two as its tabs.
 */
enum class HomeScene(val type: Int){
    HomeExplore(1),//首页推荐
    HomeLocal(2),//首页同城
    PersonalHomePageGoods(3),//个人主页商品列表
    PersonalHomePageArticle(4);//个人主页文章列表
}
