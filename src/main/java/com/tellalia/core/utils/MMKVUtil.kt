/*
 * Persists small values under string keys through one lazily opened SharedPreferences. Writes use
 * apply, so reads see them at once while disk writes happen asynchronously. getObject returns null
 * for a missing key and lets Gson errors from malformed JSON propagate. putObject(key, null)
 * stores the text null, which reads back as null.
 */
package com.tellalia.core.utils

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson

/**
 * Key-value store kept in the app's SharedPreferences file "mmkv". Objects are stored as Gson JSON.
 */
object MMKVUtil {

    private val prefs by lazy { Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE) }

    private val gson = Gson()

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * false when the key was never written.
     */
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun <T> getObject(key: String, clazz: Class<T>): T? = getString(key)?.let { gson.fromJson(it, clazz) }

    fun putObject(key: String, value: Any?) {
        putString(key, gson.toJson(value))
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
