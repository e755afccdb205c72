package com.seltavan.lib.data

/**
 * code is the server's code as text, or one of the lib's own: "1101" timeout, "1102" network or
 * HTTP error, "1103" bad or missing reply.
 */
data class ErrorCode(val code: String, val message: String)
