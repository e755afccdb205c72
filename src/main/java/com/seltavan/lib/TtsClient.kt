/*
 * Requests speech synthesis for a text in a given format and delivers the audio either as a saved
 * file path or as raw bytes, tagged with the caller's requestId. requestTtsFile and
 * requestTtsBytes build the same JSON body and POST it to the same endpoint, using a per-call
 * OkHttpClient and device headers. They differ in the callback they enqueue: DownloadCallback,
 * given dirPath and a ContentDispositionParser, or TtsBytesCallback. Both wrap the caller's
 * callbacks in adapters that capture requestId. Failures pass through mapTtsError, and successes
 * pass through onTtsFileReady or onTtsBytesReady.
 */
package com.seltavan.lib

import android.content.Context
import com.seltavan.lib.data.ErrorCode
import com.seltavan.lib.data.TimeoutConfig
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TtsClient {
    companion object {
        /**
         * Turns callback codes into an ErrorCode: 1 gives "1101", 2 gives "1103", 10 means msg
         * holds a JSON error body, and any other code gives "1102".
         */
        fun mapTtsError(
            onFailure: (requestId: String, error: ErrorCode) -> Unit,
            requestId: String,
            code: Int,
            msg: String
        ) {
            when (code) {
                1 -> ErrorDispatcher.dispatchError("1101", msg, onFailure, requestId)
                2 -> ErrorDispatcher.dispatchError("1103", msg, onFailure, requestId)
                10 -> {
                    try {
                        // For code 10, msg is parsed as JSON; for example,
                        // {"RfLu":7,"bVaIuCm":"x"} yields ErrorCode("7", "x"). A missing "RfLu"
                        // gives "0", and a missing "bVaIuCm" gives "". Text that is not JSON is
                        // reported as "1103" with the parser's message.
                        val errorResponse = JSONObject(msg)
                        val errorCode = errorResponse.optInt("RfLu")
                        val errorMsg = errorResponse.optString("bVaIuCm")
                        onFailure(requestId, ErrorCode(errorCode.toString(), errorMsg))
                    } catch (e: Exception) {
                        onFailure(requestId, ErrorCode("1103", e.message ?: "Unknown error"))
                    }
                }
                else -> ErrorDispatcher.dispatchError("1102", msg, onFailure, requestId)
            }
        }

        fun onTtsFileReady(
            onSuccess: (requestId: String, filePath: String) -> Unit,
            requestId: String,
            file: File
        ) {
            // Passes File.path, which keeps whatever form the File was created with rather than
            // being made absolute.
            onSuccess(requestId, file.path)
        }

        fun onTtsBytesReady(
            onSuccess: (requestId: String, fileBytes: ByteArray) -> Unit,
            requestId: String,
            fileBytes: ByteArray
        ) {
            onSuccess(requestId, fileBytes)
        }

        fun requestTtsFile(
            context: Context,
            timeoutConfig: TimeoutConfig,
            requestId: String,
            wid: String,
            text: String,
            dirPath: String,
            fileFormat: String,
            onSuccess: (requestId: String, filePath: String) -> Unit,
            onFailure: (requestId: String, error: ErrorCode) -> Unit
        ) {
            // Each of these checks throws IllegalArgumentException synchronously, before any
            // request is built or any callback runs.
            require(wid.isNotEmpty()) { "wid cannot be null or empty" }
            require(text.isNotEmpty()) { "text cannot be null or empty" }
            require(dirPath.isNotEmpty()) { "dirPath cannot be null or empty" }
            require(fileFormat.isNotEmpty()) { "fileFormat cannot be null or empty" }

            // 构造 TTS 请求参数
            val params = JSONObject().apply {
                // The body holds only the text and the format under these keys, the same two that
                // requestTtsBytes sends.
                put("iVfJ", text)
                put("gVaFIJATwWHGwB", fileFormat)
            }

            // Runs outside the try below, so an exception here reaches the caller rather than
            // onFailure.
            val DeviceIdentifier = DeviceIdProvider.getDeviceId(context)

            // 创建文件解析器
            val contentDispositionParser = ContentDispositionParser()

            // 错误处理回调
            val handleError: (code: Int, msg: String) -> Unit = { code, msg ->
                mapTtsError(onFailure, requestId, code, msg)
            }

            // 成功处理回调
            val handleSuccess: (file: File) -> Unit = { file ->
                onTtsFileReady(onSuccess, requestId, file)
            }

            try {
                val url = "https://api.service.example/api/tts"
                Logger.logMessage(url)
                Logger.logMessage(params.toString())
                // A new client is built per request, with timeouts in seconds and no retry on
                // connection failure, so a dropped connection is reported once rather than
                // retried.
                val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(timeoutConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
                    .readTimeout(timeoutConfig.readTimeout.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(timeoutConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build()

                val request = HttpClients.addDeviceHeaders(
                    Request.Builder(),
                    DeviceIdentifier,
                    wid
                )
                    .post(params.toString().toRequestBody("application/json".toMediaTypeOrNull()))
                    .url(url)
                    .build()

                // 将成功和失败回调传递给 DownloadCallback
                okHttpClient.newCall(request).enqueue(
                    DownloadCallback(
                        resultCallback = handleError,
                        savePath = dirPath,
                        fileNameParser = contentDispositionParser,
                        onDownloaded = handleSuccess
                    )
                )
            } catch (e: Exception) {
                Logger.logException("onFailure: ", e)
                // HealthClient uses 0 for setup failures; here they are sent as code 2 and so
                // surface through mapTtsError as "1103".
                handleError(2, e.message ?: "Unknown error")
            }
        }

        /**
         * Returns the audio in memory instead of writing a file, so no directory is taken or
         * checked.
         */
        fun requestTtsBytes(
            context: Context,
            timeoutConfig: TimeoutConfig,
            requestId: String,
            wid: String,
            text: String,
            fileFormat: String,
            onSuccess: (requestId: String, fileBytes: ByteArray) -> Unit,
            onFailure: (requestId: String, error: ErrorCode) -> Unit
        ) {
            require(wid.isNotEmpty()) { "wid cannot be null or empty" }
            require(text.isNotEmpty()) { "text cannot be null or empty" }
            require(fileFormat.isNotEmpty()) { "fileFormat cannot be null or empty" }

            // 构造 TTS 请求参数
            val params = JSONObject().apply {
                put("iVfJ", text)
                put("gVaFIJATwWHGwB", fileFormat)
            }

            val DeviceIdentifier = DeviceIdProvider.getDeviceId(context)

            // 错误处理回调
            val handleError: (code: Int, msg: String) -> Unit = { code, msg ->
                mapTtsError(onFailure, requestId, code, msg)
            }

            // 成功处理回调
            val handleSuccess: (fileBytes: ByteArray) -> Unit = { fileBytes ->
                onTtsBytesReady(onSuccess, requestId, fileBytes)
            }

            try {
                val url = "https://api.service.example/api/tts"
                // Only the URL is logged here; the text body is not.
                Logger.logMessage(url)
                val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(timeoutConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
                    .readTimeout(timeoutConfig.readTimeout.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(timeoutConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build()

                val request = HttpClients.addDeviceHeaders(
                    Request.Builder(),
                    DeviceIdentifier,
                    wid
                )
                    .post(params.toString().toRequestBody("application/json".toMediaTypeOrNull()))
                    .url(url)
                    .build()

                okHttpClient.newCall(request).enqueue(
                    TtsBytesCallback(
                        onFailure = handleError,
                        onSuccess = handleSuccess
                    )
                )

            } catch (e: Exception) {
                Logger.logException("onFailure: ", e)
                // Code 2 maps to "1103", matching requestTtsFile.
                handleError(2, e.message ?: "Unknown error")
            }
        }

        /**
         * Built once, on first access, under Kotlin's default synchronized lazy mode.
         */
        val instance by lazy {
            createInstance()
        }

        private fun createInstance(): TtsClient {
            return TtsClient()
        }
    }
}
