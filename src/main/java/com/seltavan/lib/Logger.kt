package com.seltavan.lib

object Logger {
    // Logging is disabled; messages are discarded.
    fun logMessage(message: String) {
    }

    /**
     * Exceptions passed here are dropped as well. Callers still report them through their own
     * failure callbacks.
     */
    fun logException(message: String = "", e: Exception) {
    }
}
