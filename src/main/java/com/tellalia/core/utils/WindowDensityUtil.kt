/*
 * Rescales screen density so a fixed design width fills the screen, by overwriting density values
 * in both the application's and the activity's DisplayMetrics. Call setCustomDensity per activity;
 * setSize changes the design width used by later calls.
 */
package com.tellalia.core.utils

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

object WindowDensityUtil {
    private var mDensity = 0f

    private var mScaledDensity = 0f

    @JvmStatic
    var webWidth = 480f

    @JvmStatic
    var defWidth: Float = 375f

    /**
     *
     * @param activity Context
     * @param application Application
     */
    @JvmStatic
    fun setCustomDensity(
        activity: Context,
        application: Application,
    ) {
        val displayMetrics = application.resources.displayMetrics
        // mDensity is zero only before the first call, so the original values are captured and the
        // callback is registered once.
        if (BigDecimal.valueOf(mDensity.toDouble()).compareTo(BigDecimal.ZERO) == 0) {
            mDensity = displayMetrics.density
            mScaledDensity = displayMetrics.scaledDensity
            val componentCallbacks =
                object : ComponentCallbacks {
                    override fun onConfigurationChanged(newConfig: Configuration) {
                        // Keeps mScaledDensity in step with the system font scale after
                        // configuration changes.
                        if (newConfig.fontScale > 0) {
                            mScaledDensity = application.resources.displayMetrics.scaledDensity
                        }
                    }

                    override fun onLowMemory() {
                    }
                }
            application.registerComponentCallbacks(componentCallbacks)
        }
        // For example, 1080 px wide / 375 = 2.88 density, and 160 × 2.88 = 460.8, truncated to 460
        // dpi.
        val targetDensity = displayMetrics.widthPixels / defWidth
        val targetDensityDpi = (160 * targetDensity).toInt()
        displayMetrics.density = targetDensity
        // scaledDensity is set equal to density, so text scales with the same factor as layout.
        displayMetrics.scaledDensity = targetDensity
        displayMetrics.densityDpi = targetDensityDpi

        val activityDisplayMetrics = activity.resources.displayMetrics
        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi
    }

    fun setSize(size: Float) {
        this.defWidth = size
    }
}
