/*
 * App-wide settings kept in MMKV: the chosen API host and the saved language. The host falls back
 * to the first entry of R.array.api_hosts, and the language is applied to a given Resources
 * object.
 */
package com.galdalio.clash.conf

import android.content.Context
import android.content.res.Resources
import com.galdalio.clash.R
import com.galdalio.clash.app.MainApplication
import com.tencent.mmkv.MMKV
import java.util.Locale

object Conf {
    const val TAG = "GaldalioClash"
    private const val HOST_KEY = "api_host"

    /** The name of the app's one subscription profile. */
    fun getClashConfName(context: Context?): String = (context ?: MainApplication.getApp()).getString(R.string.app_name)

    /** The API hosts to choose from, a setting. */
    fun hosts(): Array<String> = MainApplication.getApp().resources.getStringArray(R.array.api_hosts)

    /** The chosen API host, the first one until another is chosen. */
    var host: String
        get() = MMKV.defaultMMKV().decodeString(HOST_KEY) ?: hosts()[0]
        set(value) {
            // Persisted at once, so every later read of host, including the default of
            // HttpApi.post, uses it.
            MMKV.defaultMMKV().encode(HOST_KEY, value)
        }

    /** Applies the language chosen in the settings, if any. */
    fun applyLanguage(resources: Resources) {
        // Only these three tags switch the locale; a missing or other value leaves the resources
        // as they are.
        val locale = when (MMKV.defaultMMKV().decodeString("languageInfo")) {
            "Chinese-CN" -> Locale.SIMPLIFIED_CHINESE
            "Chinese-HK" -> Locale("zh", "HK")
            "English" -> Locale.ENGLISH
            else -> return
        }
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
