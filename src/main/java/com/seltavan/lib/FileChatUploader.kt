/*
 * Uploads a file, given either as a File or as raw bytes, by Base64-encoding it into a JSON body
 * together with its format and posting that body through ChatClient.postChat; the reply yields a
 * URL string. Both entry points check their arguments by throwing IllegalArgumentException
 * synchronously, before any callback, so callers must handle those throws separately from
 * onFailure. Network error types are mapped to "1101", "1103" or "1102". Two reply handlers with
 * identical logic parse the JSON and pass requestId back.
 */
package com.seltavan.lib

import android.content.Context
import com.seltavan.lib.data.ErrorCode
import com.seltavan.lib.data.TimeoutConfig
import java.io.File
import org.json.JSONObject

class FileChatUploader() {

    companion object {
        val instance by lazy {
            FileChatUploader()
        }
    }

    fun uploadFile(context: Context, timeoutConfig: TimeoutConfig, requestId: String, wid: String, file: File, fileFormat: String, onSuccess: (String, String) -> Unit, onFailure: (String, ErrorCode) -> Unit){
        // Unlike uploadBytes, this method does not check fileFormat, so an empty format is sent as
        // given.
        if (wid.isEmpty()) {
            // wid不能为空
            throw IllegalArgumentException("wid cannot be null or empty")
        }
        if (!file.exists()) {
            throw IllegalArgumentException("file does not exist")
        }
        // 将文件转换为base64字符串
        val base64ImageString = Base64Utils.encodeFileToBase64(file)
        // null means the read failed and the error was already logged; it is reported as "1103"
        // and no request is sent.
        if (base64ImageString == null){
            // 文件处理有问题
            ErrorDispatcher.dispatchError("1103", "file processing error", onFailure, requestId)
            return
        }

        // 1.首先构建请求body参数
        var params = JSONObject()
        params.put("PlLyIXGiV", base64ImageString)   // 上传的文件的base64编码数据
        params.put("PlLyIoCUWQN", fileFormat)   // 上传的文件格式
        val deviceId = DeviceIdProvider.getDeviceId(context)

        // postChat's success lambda receives the response text, which is parsed by
        // onFileUploadResponse.
        ChatClient.postChat(timeoutConfig, deviceId, wid, params.toString(), {
            onFileUploadResponse(onSuccess, requestId, onFailure, it)
        }, { errorType, msg ->
            when (errorType) {
                1 -> ErrorDispatcher.dispatchError("1101", msg, onFailure, requestId)
                2 -> ErrorDispatcher.dispatchError("1103", msg, onFailure, requestId)
                else -> ErrorDispatcher.dispatchError("1102", msg, onFailure, requestId)
            }
        })
    }

    fun onFileUploadResponse(onSuccess: (String, String) -> Unit, requestId: String, onFailure: (String, ErrorCode) -> Unit, it: String) {
        try {
            val jsonResponse = JSONObject(it)
            // A reply without "RfLu" counts as success, and a missing "SRbq" then throws and
            // becomes "1103".
            val errCode: Int = jsonResponse.optInt("RfLu")

            if (errCode == 0){ // 请求成功
                val dataObj: JSONObject = jsonResponse.getJSONObject("SRbq")
                // optString returns "" when "iVfJ" is absent, so onSuccess can receive an empty
                // URL.
                val fileUrlString: String = dataObj.optString("iVfJ")
                onSuccess(requestId, fileUrlString)
            } else {  // 请求失败
                val errMsg: String = jsonResponse.optString("bVaIuCm")
                onFailure(requestId, ErrorCode(errCode.toString(), errMsg))
            }
        } catch (e: Exception) {
            onFailure(requestId, ErrorCode("1103", e.message ?: "Unknown error"))
        }
    }

    fun uploadBytes(context: Context, timeoutConfig: TimeoutConfig, requestId: String, wid: String, fileBytes: ByteArray, fileFormat: String, onSuccess: (String, String) -> Unit, onFailure: (String, ErrorCode) -> Unit){
        if (wid.isEmpty()) {
            // wid不能为空
            throw IllegalArgumentException("wid cannot be null or empty")
        }
        if (fileFormat.isEmpty()) {
            // fileFormat不能为空
            throw IllegalArgumentException("fileFormat cannot be null or empty")
        }
        // Empty bytes are rejected here, whereas uploadFile sends an empty file's encoding without
        // complaint.
        if (fileBytes.isEmpty()) {
            // 文件字节数据不能为空
            throw IllegalArgumentException("File bytes cannot be empty")
        }

        // 将文件字节转换为base64字符串
        val base64ImageString = Base64Utils.encodeBytesToBase64(fileBytes)

        // 1.首先构建请求body参数
        var params = JSONObject()
        params.put("PlLyIXGiV", base64ImageString)
        params.put("PlLyIoCUWQN", fileFormat)
        val deviceId = DeviceIdProvider.getDeviceId(context)

        // The body has the same shape as in uploadFile, with the data under "PlLyIXGiV" and the
        // format under "PlLyIoCUWQN".
        ChatClient.postChat(timeoutConfig, deviceId, wid, params.toString(), {
            onBytesUploadResponse(onSuccess, requestId, onFailure, it)
        }, { errorType, msg ->
            reportUploadBytesFailure(onFailure, requestId, errorType, msg)
        })
    }

    fun reportUploadBytesFailure(onFailure: (String, ErrorCode) -> Unit, requestId: String, errorType: Int, msg: String) {
        when (errorType) {
            1 -> ErrorDispatcher.dispatchError("1101", msg, onFailure, requestId)
            2 -> ErrorDispatcher.dispatchError("1103", msg, onFailure, requestId)
            else -> ErrorDispatcher.dispatchError("1102", msg, onFailure, requestId)
        }
    }

    /**
     * Parses the reply exactly as onFileUploadResponse does, so any change to the reply format
     * must be made in both handlers.
     */
    fun onBytesUploadResponse(onSuccess: (String, String) -> Unit, requestId: String, onFailure: (String, ErrorCode) -> Unit, response: String) {
        try {
            val jsonResponse = JSONObject(response)
            val errCode: Int = jsonResponse.optInt("RfLu")

            if (errCode == 0){ // 请求成功
                val dataObj: JSONObject = jsonResponse.getJSONObject("SRbq")
                val fileUrlString: String = dataObj.optString("iVfJ")
                onSuccess(requestId, fileUrlString)
            } else {  // 请求失败
                val errMsg: String = jsonResponse.optString("bVaIuCm")
                onFailure(requestId, ErrorCode(errCode.toString(), errMsg))
            }
        } catch (e: Exception) {
            onFailure(requestId, ErrorCode("1103", e.message ?: "Unknown error"))
        }
    }
}
