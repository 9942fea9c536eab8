/*
 * Serves a list of prebuilt fragments as ViewPager2 pages inside a parent fragment, whose
 * lifecycle owns them; one page per entry.
 */
package com.tellalia.jijieandroid.home.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonViewPager2Adapter(data: List<Fragment>, fragment: Fragment) : FragmentStateAdapter(fragment) {
    var data = data
    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        return data[position]
    }

}
