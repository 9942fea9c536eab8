/*
 * Gives screens a permission-state check and a suspend lookup from the device position to a city.
 * checkLocationPermission records in MMKVUtil whether the system dialog was ever requested, which
 * is how the first request is told apart from later denials. getCity expects the permission
 * already granted. It prefers the newest cached fix across enabled providers and waits on
 * currentLocation only when there is none. It then runs the blocking Geocoder call on the IO
 * dispatcher.
 */
package com.tellalia.core.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Location permission checks and a one-shot city lookup through LocationManager and Geocoder.
 */
object EasyLocationCoroutine {

    /**
     * city and address are empty when the Geocoder finds nothing.
     */
    data class CityLocation(
        val city: String,
        val address: String,
        val lat: Double,
        val lng: Double
    )

    /**
     * Fine and coarse are requested together, and holding either one counts as permission.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Set the first time the system dialog is requested; nothing in this object clears it, so the
     * FIRST_TIME branch runs at most once while the stored value lasts.
     */
    private const val KEY_ASKED = "location_permission_asked"

    /** One Geocoder on the application for every lookup. */
    internal val geocoder by lazy { Geocoder(Utils.getApp(), Locale.CHINA) }

    /**
     * Uses any, not all, so a coarse-only grant still passes.
     */
    fun hasLocationPermission(context: Context): Boolean = PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager::class.java))

    /**
     * GRANTED, or SYS_SETTING when location is off. Without permission: the first time the system
     * dialog is shown (answer in onRequestPermissionsResult, LOCATION_REQUEST_CODE) and FIRST_TIME
     * is reported; later DENIED, or DENIED_PERMANENTLY once the system stops asking.
     */
    fun checkLocationPermission(
        context: Context,
        activity: Activity,
        block: (state: PermissionState, msg: String) -> Unit
    ) {
        when {
            // Permission is tested before the asked flag, so a user who has granted it never
            // reaches the flag logic.
            hasLocationPermission(context) ->
                if (isLocationEnabled(context)) block(PermissionState.GRANTED, "")
                else block(PermissionState.SYS_SETTING, "请开启系统定位服务")

            !MMKVUtil.getBoolean(KEY_ASKED) -> {
                MMKVUtil.putBoolean(KEY_ASKED, true)
                ActivityCompat.requestPermissions(activity, PERMISSIONS, LOCATION_REQUEST_CODE)
                block(PermissionState.FIRST_TIME, "")
            }

            // The rationale is checked for the fine permission only. Once the flag is set, a false
            // here is read as a permanent denial.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, PERMISSIONS[0]) ->
                block(PermissionState.DENIED, "需要定位权限才能使用该功能")

            else -> block(PermissionState.DENIED_PERMANENTLY, "定位权限已关闭，请在设置中开启")
        }
    }

    fun openLocationSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * The newest last-known fix, else a fresh one, turned into a city by the Geocoder. Throws
     * SecurityException without permission and IllegalStateException when no fix comes.
     */
    @SuppressLint("MissingPermission")
    suspend fun getCity(activity: Activity): CityLocation {
        if (!hasLocationPermission(activity)) throw SecurityException("没有定位权限")
        val manager = activity.getSystemService(LocationManager::class.java)
        // getLastKnownLocation can be null per provider, so mapNotNull drops those. maxByOrNull
        // then keeps the most recent fix; for example, fixes timed 1000 and 5000 ms give the 5000
        // one. With no cached fix at all, a fresh one is awaited.
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: currentLocation(activity, manager)
        // getFromLocation blocks, hence the IO dispatcher. It asks for one result, and a null or
        // empty list leaves city and address empty.
        val address = withContext(Dispatchers.IO) {
            geocoder.getFromLocation(location.latitude, location.longitude, 1)
        }?.firstOrNull()
        // adminArea stands in when locality is null. When both are null, city is empty but the
        // coordinates are still returned.
        return CityLocation(
            address?.locality ?: address?.adminArea ?: "",
            address?.getAddressLine(0) ?: "",
            location.latitude,
            location.longitude
        )
    }

    @SuppressLint("MissingPermission")
    private suspend fun currentLocation(activity: Activity, manager: LocationManager): Location =
        suspendCancellableCoroutine { cont ->
            val provider = if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                LocationManager.NETWORK_PROVIDER
            } else {
                LocationManager.GPS_PROVIDER
            }
            val signal = CancellationSignal()
            // Cancelling the coroutine cancels the platform request through the signal, so the
            // callback does not resume a dead continuation.
            cont.invokeOnCancellation { signal.cancel() }
            // The callback runs on the main thread through the activity's executor. A null result
            // becomes the IllegalStateException that getCity's caller sees.
            LocationManagerCompat.getCurrentLocation(manager, provider, signal, ContextCompat.getMainExecutor(activity)) {
                if (it != null) cont.resume(it) else cont.resumeWithException(IllegalStateException("定位失败"))
            }
        }
}
