/*
 * Sends one chat request asynchronously. postChat builds its own OkHttpClient from the caller's
 * TimeoutConfig, adds the shared device headers from HttpClients.addDeviceHeaders, and posts the
 * params string as a JSON body to CHAT_URL. The result goes to a ChatCallback3 built from the two
 * callbacks.
 */
package com.seltavan.lib

import com.seltavan.lib.data.TimeoutConfig
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object ChatApi {
    private const val CHAT_URL = "https://api.service.example/v1/chat"

    fun postChat(
        timeoutConfig: TimeoutConfig,
        deviceId: String,
        identifier: String,
        params: String,
        success: (String) -> Unit,
        failed: (Int, String) -> Unit
    ) {
        try {
            Logger.logMessage(CHAT_URL)
            Logger.logMessage(params)
            // A new client is built on every call so the request uses the caller's timeouts, in
            // seconds, with automatic retry turned off.
            val client = OkHttpClient.Builder()
                .connectTimeout(timeoutConfig.connectTimeout.toLong(), TimeUnit.SECONDS) // 设置连接超时时间
                .readTimeout(timeoutConfig.readTimeout.toLong(), TimeUnit.SECONDS) // 设置读取超时时间
                .writeTimeout(timeoutConfig.writeTimeout.toLong(), TimeUnit.SECONDS) // 设置写入超时时间
                .retryOnConnectionFailure(false) // 不重试
                .build()
            val request = HttpClients.addDeviceHeaders(
                Request.Builder(), deviceId, identifier
            )
                .post(params.toRequestBody("application/json".toMediaTypeOrNull()))
                .url(CHAT_URL)
                .build()
            client.newCall(request).enqueue(ChatCallback3(
                onFailed = failed, onSuccess = success))
        } catch (e: Exception) {
            Logger.logException("onFailure: ", e)
            // Only errors thrown while building or enqueuing the request arrive here, and they are
            // reported with code 0.
            failed(0, e.message ?: "Unknown error")
        }
    }
}
