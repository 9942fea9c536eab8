/*
 * Toggles the trade-rules checkbox on a throttled click, copies the new state to the fragment and
 * saves it.
 */
package com.tellalia.jijieandroid.post.view

import android.content.Intent
import android.view.View
import com.tellalia.core.utils.MMKVUtil
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.web.WebH5Activity

class Publish8001FragmentTermsClick(private val throttle: UUThrottle, private val fragment: Publish8001Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (throttle.needSkip()) return
        if (!fragment.binding.checkbox.isSelected) {
            // Show the trade rules page when the box is about to be checked
            fragment.startActivity(Intent(fragment.requireActivity(), WebH5Activity::class.java).apply {
                putExtra("url", "https://h5.app.example/jy/terms/traderules.html")
            })
        }
        // The toggle runs after the page launch, so unchecking the box never opens the page.
        fragment.binding.checkbox.setSelected(!fragment.binding.checkbox.isSelected)
        fragment.serviceAgreed = fragment.binding.checkbox.isSelected
        // Writing the flag to MMKV lets the agreement be read back later under this key.
        MMKVUtil.putBoolean("publish_sale_terms_has_read", fragment.serviceAgreed)
    }
}
