/*
 * Reports the operating system name, which is always "Android".
 */
package com.seltavan.lib

import android.content.Context

object SystemInfo {
    fun getOsName(context: Context): String {
        return "Android"
    }
}
