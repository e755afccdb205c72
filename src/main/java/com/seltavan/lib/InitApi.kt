/*
 * Registers the device and its watches with the server and turns the reply into WatchInfo objects.
 * sendInit collects device, OS and package details and serialises the watches into one JSON body.
 * It posts the body asynchronously through the shared HttpClients.httpClient. parseInitResult
 * turns the response string into a list for onSuccess or an ErrorCode for onFailure. onInitFailed
 * maps transport failures to fixed error codes.
 */
package com.seltavan.lib

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.seltavan.lib.data.ErrorCode
import com.seltavan.lib.data.WatchInfo
import com.seltavan.lib.enums.LicenseModel
import com.seltavan.lib.enums.MemberModel
import com.seltavan.lib.enums.PaymentModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class InitApi {
    fun sendInit(context: Context,
                 sessionId: String?,
                 watches: Array<WatchInfo>,
                 onSuccess: (List<WatchInfo>) -> Unit,
                 onFailure: (ErrorCode) -> Unit) {
        // 获取设备信息
        var deviceId: String = DeviceIdProvider.getDeviceId(context)
        val identifier = DeviceIdProvider.getIdentifier(context)
        val deviceModel = Build.MODEL
        val osName = SystemInfo.getOsName(context)
        val osVersion = Build.VERSION.RELEASE

        val packageManager = context.packageManager
        var packageInfo: PackageInfo? = null
        try {
            // If the lookup fails, packageInfo stays null and versionName is null, so the version
            // key is left out of the body, because JSONObject.put with a null value removes the
            // key.
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val packageName = context.packageName
        val versionName = packageInfo?.versionName

        // Falls back to the device id when no session id is given
        var resolvedSessionId = sessionId?.let {
            // Both null and empty sessionId fall back to deviceId. For example, sessionId "" sends
            // the device id as the session value, while "abc" is sent unchanged.
            if (it.isNotEmpty()) it else deviceId
        } ?: deviceId

        // 创建一个空的JSONArray对象
        val jsonArray = JSONArray()

        // 将数据添加到JSONArray中
        watches.forEach { watch ->
            val jsonObject = JSONObject().apply {
                put("lZL", watch.wid)
                put("cRUu", watch.name)
                put("PmIJuNcgc", watch.avatarUrl)
                put("gVaEFQBXfV", watch.resolution)
                put("iYcCvJiXczuMKtjkQEH", watch.thuResolution)
                put("aRVwOwoT", watch.language)
                put("hlXFINBTUtqHCCPXMI", watch.supportedLanguages)
                put("eRgcIzma", watch.payModel.value)
                put("aZKuHOmBfLuF", watch.licenseModel.value)
            }
            jsonArray.put(jsonObject)
        }

        // The device identity travels in this body, not in the headers, because the header call
        // below receives empty strings for device id and identifier.
        val parapJson = JSONObject().apply {
            put("jZL", resolvedSessionId)
            put("SVdywAQS", deviceId)
            put("hMMHMEwc", "4.3.0")
            put("gVaEFQBXfV", identifier)
            put("bfLuF", deviceModel)
            put("aRVwOwoT", osName)
            put("dj", "Android")
            put("djDuLOqde", osVersion)
            put("PgXfECVPdM", packageName)
            put("PgXlyNAXfV", versionName)
            put("lRbsBHqhk", jsonArray)
        }

        val onInitSuccess = { responseStr: String ->
            parseInitResult(responseStr, onSuccess, onFailure)
        }

        // Maps transport result codes to ErrorCode strings. 1 gives "1101", 2 gives "1103", and
        // any other value, including the 0 used by the catch below, gives "1102".
        val onInitFailed = { ret: Int, errMsg: String ->
            when (ret) {
                1 -> onFailure(ErrorCode("1101", errMsg))
                2 -> onFailure(ErrorCode("1103", errMsg))
                else -> onFailure(ErrorCode("1102", errMsg))
            }
        }

        try {
            Logger.logMessage(INIT_URL)
            Logger.logMessage(parapJson.toString())
            val client = HttpClients.httpClient
            val request = HttpClients.addDeviceHeaders(
                Request.Builder(), "", ""
            )
                .post(parapJson.toString().toRequestBody("application/json".toMediaTypeOrNull()))
                .url(INIT_URL)
                .build()
            // enqueue returns at once, and OkHttp runs the callback later on its own dispatcher
            // thread.
            client.newCall(request).enqueue(InitCallback2(
                onFailed = onInitFailed, onSuccess = onInitSuccess))
        } catch (e: Exception) {
            Logger.logException("onFailure: ", e)
            // Only exceptions thrown while building or enqueuing the request land here, and code 0
            // maps them to "1102".
            onInitFailed(0, e.message ?: "Unknown error")
        }
    }

    companion object {
        private const val INIT_URL = "https://api.service.example/v1/init"

        /**
         * A non-zero server code calls onFailed with that code and the server's message text. Any
         * exception during parsing calls onFailed with "1103".
         */
        private fun parseInitResult(helloStr: String,
                                    onSuccess: (List<WatchInfo>) -> Unit,
                                    onFailed: (ErrorCode) -> Unit) {
            var parsedList: List<WatchInfo>? = null
            try {
                val json = JSONObject(helloStr)
                // optInt returns 0 when the code key is missing or not numeric, so such a reply
                // takes the success path.
                val ret = json.optInt("RfLu")
                if (ret == 0) {
                    // getJSONObject throws when the data object is absent, and the catch below
                    // turns that into a "1103" failure.
                    val dataJson = json.getJSONObject("SRbq")
                    val initList: MutableList<WatchInfo> = mutableListOf()
                    val list = dataJson.optJSONArray("lRbsBAA")
                    // A missing or empty list still succeeds, with an empty result.
                    if (list != null && list.length() > 0) {
                        val length = list.length()
                        for (i in 0 until length) {
                            val devJson = list.getJSONObject(i)
                            // Unknown numbers fall back to defaults: C_END_PAY for payment,
                            // CONSUMER_DEVICE for license and FREE for member level. For example,
                            // a payment value of 7 gives C_END_PAY.
                            val ePayModel = devJson.optInt("eRgcIzma").let {
                                when (it) {
                                    0 -> PaymentModel.C_END_PAY
                                    1 -> PaymentModel.LICENSE_PAY
                                    else -> PaymentModel.C_END_PAY
                                }
                            }
                            val eLicenseModel = devJson.optInt("aZKuHOmBfLuF").let {
                                when (it) {
                                    0 -> LicenseModel.KNOWN_DEVICE
                                    1 -> LicenseModel.CONSUMER_DEVICE
                                    else -> LicenseModel.CONSUMER_DEVICE
                                }
                            }
                            val eUserModel = devJson.optInt("hlJjSLm").let {
                                when (it) {
                                    0 -> MemberModel.FREE
                                    1 -> MemberModel.VIP
                                    2 -> MemberModel.S_VIP
                                    else -> MemberModel.FREE
                                }
                            }
                            // optString and optInt turn missing fields into "" and 0 rather than
                            // throwing.
                            initList.add(WatchInfo(
                                ePayModel,
                                devJson.optString("lZL"),
                                eLicenseModel,
                                eUserModel,
                                devJson.optString("cRUu"),
                                devJson.optString("PmIJuNcgc"),
                                devJson.optString("gVaEFQBXfV"),
                                devJson.optString("iYcCvJiXczuMKtjkQEH"),
                                devJson.optString("aRVwOwoT"),
                                devJson.optString("hlXFINBTUtqHCCPXMI"),
                                devJson.optInt("gVUqCJqcXlqS"),
                                devJson.optInt("UiMuhQu"),
                                devJson.optInt("gVOKFwzClU"),
                                devJson.optInt("eiMCCQuClU")
                            ))
                        }
                    }
                    parsedList = initList
                } else {
                    val usrTxt = json.optString("bVaIuCm")
                    onFailed(ErrorCode(ret.toString(), usrTxt))
                }
            } catch (e: Exception) {
                onFailed(ErrorCode("1103", e.message ?: "Unknown error"))
            }
            // onSuccess runs outside the try block, so an exception thrown inside it is not turned
            // into an onFailed call. parsedList stays null on every failure path, which skips
            // onSuccess there.
            parsedList?.let { onSuccess(it) }
        }
    }
}
