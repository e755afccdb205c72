package com.seltavan.lib

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceIdProvider {
    private const val PREFS = "seltavan_lib"
    private const val KEY_IDENTIFIER = "identifier"

    /**
     * The platform's ANDROID_ID; where there is none, the install identifier.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty()) getIdentifier(context) else androidId
    }

    /**
     * A random id made on first use and kept for this install.
     */
    @Synchronized
    fun getIdentifier(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_IDENTIFIER, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_IDENTIFIER, it).apply()
        }
    }
}
