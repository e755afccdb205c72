/*
 * Holds the request headers and the default client shared by the networking calls. httpClient is
 * created once, on first access, through createHttpClient. addDeviceHeaders adds headers to a
 * caller's builder and returns it for more chaining.
 */
package com.seltavan.lib

import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

object HttpClients {
    val httpClient: OkHttpClient by lazy { createHttpClient() }

    fun addDeviceHeaders(
        builder: Request.Builder,
        deviceId: String,
        identifier: String
    ): Request.Builder {
        return builder
            .addHeader("plbxINqoRbyIJ", deviceId)
            .addHeader("xUMDN", identifier)
            .addHeader("sVdywA", "3")
            .addHeader("rYIDHAt", "YOUR_APP_KEY")
            .addHeader("Content-type", "application/json")
    }

    /**
     * Fixed 60-second timeouts, with retry on connection failure turned on.
     */
    fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS) // 设置连接超时时间
            .readTimeout(60, TimeUnit.SECONDS) // 设置读取超时时间
            .writeTimeout(60, TimeUnit.SECONDS) // 设置写入超时时间
            .retryOnConnectionFailure(true) // 设置是否重试连接
            .build()
    }
}
