/*
 * Sends a text prompt with an image format and type as a JSON request through ChatApi.postChat,
 * then turns the coded JSON reply into success data or an ErrorCode. submitImageRequest passes the
 * image URL and four dimensions on unchanged. submitImageRequestWithPath downloads the image into
 * a directory and may center-crop it. It then produces a second file, either by cropping the same
 * download or by fetching a second URL. Transport and download failures go through ErrorDispatcher
 * with a string code chosen from the numeric result, while reply-level errors are built directly
 * as ErrorCode values.
 */
package com.seltavan.lib

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.seltavan.lib.data.ErrorCode
import com.seltavan.lib.data.TimeoutConfig
import org.json.JSONObject
import java.io.File

/**
 * The instance has no fields or methods of its own; all request functions live on the companion.
 */
class ImageTaskClient {
    companion object {
        @JvmField
        val lazyInstance = lazy { newInstance() }

        /**
         * Maps a numeric result to the code given to ErrorDispatcher: 1 becomes "1101", 2 becomes
         * "1103", and any other value, including 0, becomes "1102". notifyFailureByCodeText and
         * notifyFailureByCodeMessage apply the same mapping.
         */
        private fun notifyFailureByCode(
            onFailure: (String, ErrorCode) -> Unit,
            requestId: String,
            resultCode: Int,
            resultMsg: String,
        ) {
            val code = when (resultCode) {
                1 -> "1101"
                2 -> "1103"
                else -> "1102"
            }
            ErrorDispatcher.dispatchError(code, resultMsg, onFailure, requestId)
        }

        private fun notifyFailureByCodeText(
            onFailure: (String, ErrorCode) -> Unit,
            requestId: String,
            resultCode: Int,
            msg: String,
        ) {
            val code = when (resultCode) {
                1 -> "1101"
                2 -> "1103"
                else -> "1102"
            }
            ErrorDispatcher.dispatchError(code, msg, onFailure, requestId)
        }

        private fun notifyFailureByCodeMessage(
            onFailure: (String, ErrorCode) -> Unit,
            requestId: String,
            resultCode: Int,
            message: String,
        ) {
            val code = when (resultCode) {
                1 -> "1101"
                2 -> "1103"
                else -> "1102"
            }
            ErrorDispatcher.dispatchError(code, message, onFailure, requestId)
        }

        fun newInstance(): ImageTaskClient {
            return ImageTaskClient()
        }

        /**
         * Throws IllegalArgumentException for an empty wid or inputContent before any JSON is
         * built. On success, inputContent is passed back unchanged beside the URL and dimensions.
         */
        fun submitImageRequest(
            context: Context,
            timeoutConfig: TimeoutConfig,
            requestId: String,
            wid: String,
            inputContent: String,
            imgFormat: String,
            imageType: Int,
            onSuccess: (requestId: String, inputContent: String, imgUrl: String, resultImgWidth: Int, resultImgHeight: Int, muInfoWidth: Int, muInfoHeight: Int) -> Unit,
            onFailure: (requestId: String, errorCode: ErrorCode) -> Unit
        ) {
            require(wid.isNotEmpty()) { "wid cannot be null or empty" }
            require(inputContent.isNotEmpty()) { "inputContent cannot be empty" }
            
            // The same seven entries are built in submitImageRequestWithPath, so a change here
            // should be matched there. imageType goes in as a JSON number, while the last flag is
            // the string "false", not a boolean.
            val inputContentBody = JSONObject()
            inputContentBody.put("XeXKNpGeV", "text")
            inputContentBody.put("PZaCuNBrfLu", "vufbdsZqhEHznBAsGi")
            inputContentBody.put("RfVJyJB", inputContent)
            inputContentBody.put("RfVJyJBxU", "")
            inputContentBody.put("SiIMZKzbRb", imgFormat)
            inputContentBody.put("SiIMmPGaV", imageType)
            inputContentBody.put("hkZuuI", "false")
            
            ChatApi.postChat(
                timeoutConfig = timeoutConfig,
                deviceId = DeviceIdProvider.getDeviceId(context),
                identifier = wid,
                params = inputContentBody.toString(),
                success = onResponse@{ responseBody ->
                    try {
                            Logger.logMessage("onResponse: $responseBody")
                            // A null body is reported straight to onFailure as "1103", not through
                            // ErrorDispatcher.
                            if (responseBody == null) {
                                onFailure.invoke(requestId, ErrorCode("1103", "response body is null"))
                                return@onResponse
                            }
                            val responseJson = JSONObject(responseBody)
                            // optInt yields 0 when the code is missing or not numeric, so such a
                            // reply takes the success branch.
                            val resultCode = responseJson.optInt("RfLu")
                            if (resultCode == 0) {
                                // getJSONObject throws when the payload object is absent; the
                                // catch below reports that, and any malformed JSON, as "1103".
                                val response = responseJson.getJSONObject("SRbq")
                                // A missing URL comes back as an empty string and is rejected
                                // below, while missing dimensions default to 0 and pass through
                                // unchecked.
                                val imgUrl = response.optString("XdOkLH")
                                val resultImgWidth = response.optInt("gVUqCJqcXlqS")
                                val resultImgHeight = response.optInt("UiMuhQu")
                                val muInfoWidth = response.optInt("gVOKFwzClU")
                                val muInfoHeight = response.optInt("eiMCCQuClU")
                                if (TextUtils.isEmpty(imgUrl)) {
                                    onFailure.invoke(requestId, ErrorCode("1103", "imgUrl is null"))
                                    return@onResponse
                                }
                                onSuccess.invoke(requestId, inputContent, imgUrl, resultImgWidth, resultImgHeight, muInfoWidth, muInfoHeight)
                            } else {
                                val resultMsg = responseJson.optString("bVaIuCm")
                                // A nonzero reply code becomes the ErrorCode's code as text, e.g.
                                // 4001 becomes "4001", paired with the reply's message or an empty
                                // string.
                                onFailure.invoke(requestId, ErrorCode("$resultCode", resultMsg))
                            }
                    } catch (e: Exception) {
                        onFailure.invoke(requestId, ErrorCode("1103", e.message ?: "Unknown error"))
                    }
                },
                failed = onFailure@{ resultCode, resultMsg ->
                    notifyFailureByCode(onFailure, requestId, resultCode, resultMsg)
                }
            )
        }

        /**
         * Sends the same request as submitImageRequest, but delivers local files instead of a URL.
         * resultImgFile is never null when onSuccess runs; muInfoFile is null when no second URL
         * is given or saving its crop fails.
         */
        fun submitImageRequestWithPath(
            context: Context,
            timeoutConfig: TimeoutConfig,
            requestId: String,
            wid: String,
            inputContent: String,
            savePath: String?,
            imgFormat: String,
            imageType: Int,
            onSuccess: (requestId: String, inputContent: String, resultImgFile: File?, muInfoFile: File?, resultImgWidth: Int, resultImgHeight: Int, muInfoWidth: Int, muInfoHeight: Int) -> Unit,
            onFailure: (requestId: String, errorCode: ErrorCode) -> Unit
        ) {
            require(wid.isNotEmpty()) { "wid cannot be null or empty" }
            require(inputContent.isNotEmpty()) { "inputContent cannot be empty" }
            
            val inputContentBody = JSONObject()
            inputContentBody.put("XeXKNpGeV", "text")
            inputContentBody.put("PZaCuNBrfLu", "vufbdsZqhEHznBAsGi")
            inputContentBody.put("RfVJyJB", inputContent)
            inputContentBody.put("RfVJyJBxU", "")
            inputContentBody.put("SiIMZKzbRb", imgFormat)
            inputContentBody.put("SiIMmPGaV", imageType)
            inputContentBody.put("hkZuuI", "false")
            
            ChatApi.postChat(
                timeoutConfig = timeoutConfig,
                deviceId = DeviceIdProvider.getDeviceId(context),
                identifier = wid,
                params = inputContentBody.toString(),
                success = onResponse@{ responseBody ->
                    try {
                            Logger.logMessage("onResponse: $responseBody")
                            if (responseBody == null) {
                                onFailure.invoke(requestId, ErrorCode("1103", "response body is null"))
                                return@onResponse
                            }
                            val responseJson = JSONObject(responseBody)
                            val resultCode = responseJson.optInt("RfLu")
                            if (resultCode != 0) {
                                val resultMsg = responseJson.optString("bVaIuCm")
                                onFailure.invoke(requestId, ErrorCode("$resultCode", resultMsg))
                                return@onResponse
                            }
                            val response = responseJson.getJSONObject("SRbq")
                            val imgUrl = response.optString("XdOkLH")
                            val muInfoUrl = response.optString("iYcCvJiXc")
                            // Crop sizes stay strings until NumberPairParser reads them; an empty
                            // value means that image is not cropped.
                            val resultImgCropSize = response.optString("gVaEFQBXfV")
                            val muInfoCropSize = response.optString("iYcCvJiXczuMKtjkQEH")
                            val resultImgWidth = response.optInt("gVUqCJqcXlqS")
                            val resultImgHeight = response.optInt("UiMuhQu")
                            val muInfoWidth = response.optInt("gVOKFwzClU")
                            val muInfoHeight = response.optInt("eiMCCQuClU")

                            if (TextUtils.isEmpty(imgUrl)) {
                                onFailure.invoke(requestId, ErrorCode("1103", "imgUrl is null"))
                                return@onResponse
                            }

                            // An empty savePath counts the same as null and selects a fixed
                            // subdirectory of the app's internal files directory.
                            val isDefaultPath: Boolean
                            var filePath: String
                            if (savePath != null && savePath.isNotEmpty()) {
                                isDefaultPath = false
                                filePath = savePath
                            } else {
                                isDefaultPath = true
                                filePath = context.filesDir.absolutePath +
                                        File.separator +
                                        "aZJYGCLXi"
                            }
                            val file = File(filePath)
                            if (!file.exists()) {
                                file.mkdirs()
                            }
                            // Only the default directory is cleaned up
                            if (isDefaultPath) {
                                FileCleaner.trimOldFiles(filePath)
                            }
                            // Files are named by the current time in milliseconds with imgFormat
                            // as the extension, e.g. 123456.png.
                            val resultImgSavePath = file.toString() + File.separator + System.currentTimeMillis() + "." + imgFormat
                            // The remaining steps run in the download's success callback, and
                            // download failures use the same 1/2/other mapping through
                            // notifyFailureByCodeMessage.
                            FileDownloader.downloadAsync(timeoutConfig, imgUrl, resultImgSavePath,
                                success = {
                                    var resultImgFile: File? = it
                                    // Crop the result image when a target size is given
                                    if (!TextUtils.isEmpty(resultImgCropSize)) {
                                        // When cropping, the original download stays on disk and a
                                        // new timestamped file holds the cropped bitmap. A failed
                                        // save sets resultImgFile to null, which leads to the
                                        // "1103" dispatch below.
                                        val parts = NumberPairParser.parseNumberPair(resultImgCropSize)
                                        val bitmap = BitmapFactory.decodeFile(resultImgSavePath)
                                        val scaleBitmap = ImageUtils.centerCropScale(bitmap, parts.first, parts.second)
                                        val croppedSavePath = file.toString() + File.separator + System.currentTimeMillis() + "." + imgFormat
                                        resultImgFile = if (ImageUtils.saveBitmap(scaleBitmap, croppedSavePath, imgFormat)) {
                                            File(croppedSavePath)
                                        } else {
                                            null
                                        }
                                    }
                                    if (resultImgFile != null) {
                                        val muInfoSavePath = file.toString() + File.separator + System.currentTimeMillis() + "." + imgFormat
                                        // A crop size takes priority over muInfoUrl; when both are
                                        // present, the URL is never fetched.
                                        if (muInfoCropSize != null && muInfoCropSize.isNotEmpty()) {
                                            // The second image is cropped from the downloaded one
                                            val parts = NumberPairParser.parseNumberPair(muInfoCropSize)
                                            val bitmap = BitmapFactory.decodeFile(resultImgSavePath)
                                            val muInfoFile = if (ImageUtils.saveBitmap(ImageUtils.centerCropScale(bitmap, parts.first, parts.second), muInfoSavePath, imgFormat)) {
                                                File(muInfoSavePath)
                                            } else {
                                                null
                                            }
                                            onSuccess.invoke(requestId, inputContent, resultImgFile, muInfoFile, resultImgWidth, resultImgHeight, muInfoWidth, muInfoHeight)
                                        } else {
                                            val muInfoFile = if (!TextUtils.isEmpty(muInfoUrl)) {
                                                // The second file is fetched with downloadSync, and
                                                // its result goes straight to onSuccess as
                                                // muInfoFile.
                                                FileDownloader.downloadSync(timeoutConfig, muInfoUrl, muInfoSavePath)
                                            } else {
                                                null
                                            }
                                            onSuccess.invoke(requestId, inputContent, resultImgFile, muInfoFile, resultImgWidth, resultImgHeight, muInfoWidth, muInfoHeight)
                                        }
                                    } else {
                                        // Reached only when cropping was requested and the cropped
                                        // bitmap could not be saved.
                                        ErrorDispatcher.dispatchError("1103", "processed imageFile failed", onFailure, requestId)
                                    }
                                },
                                failed = {code, msg ->
                                    notifyFailureByCodeMessage(onFailure, requestId, code, msg)
                                })
                    } catch (e: Exception) {
                        // Turns reply parsing errors, such as a missing payload object, into
                        // "1103" with the exception message.
                        onFailure.invoke(requestId, ErrorCode("1103", e.message ?: "Unknown error"))
                    }
                },
                failed = onFailure@{ resultCode, resultMsg ->
                    notifyFailureByCodeText(onFailure, requestId, resultCode, resultMsg)
                }
            )
        }
    }
}
