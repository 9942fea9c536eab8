/*
 * Serves a list of prebuilt fragments as ViewPager2 pages for an activity, one page per entry.
 */
package com.tellalia.jijieandroid.home.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonActivityViewPager2Adapter(data: List<Fragment>, activity: FragmentActivity) : FragmentStateAdapter(activity) {
    var data = data
    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        // Hands back the stored instance itself; position must be below data.size.
        return data[position]
    }
}
