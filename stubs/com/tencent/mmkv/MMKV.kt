// Stand-in for Tencent's MMKV key-value store (its AAR only runs with its native library):
// the members the app calls, kept in the app's SharedPreferences so values last across restarts.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {
    companion object {
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            default = MMKV(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE))
            return context.filesDir.path + "/mmkv"
        }

        /**
         * Before initialize, this stub's default is null and the call throws NullPointerException,
         * whereas MMKV itself throws IllegalStateException.
         */
        @JvmStatic
        fun defaultMMKV(): MMKV = default!!
    }

    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Int) = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Long) = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: String?) = prefs.edit().putString(key, value).commit()
    fun decodeBool(key: String, defaultValue: Boolean = false) = prefs.getBoolean(key, defaultValue)
    fun decodeInt(key: String, defaultValue: Int = 0) = prefs.getInt(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long = 0L) = prefs.getLong(key, defaultValue)
    fun decodeString(key: String, defaultValue: String? = null): String? = prefs.getString(key, defaultValue)
    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }
}
