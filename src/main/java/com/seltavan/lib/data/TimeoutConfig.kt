package com.seltavan.lib.data

/**
 * Timeouts in seconds for one request.
 */
data class TimeoutConfig(val connectTimeout: Long, val readTimeout: Long, val writeTimeout: Long)
