/*
 * Converts files, byte arrays and Base64 text using Android's Base64 with DEFAULT flags, so
 * encoded output contains line breaks; the uploader puts the encoded results into JSON request
 * bodies, and the chat requester decodes a response header with it.
 */
package com.seltavan.lib

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

object Base64Utils {
    // 将文件转换为base64字符串
    fun encodeFileToBase64(file: File): String? {
        try {
            // 读取文件内容为字节数组
            val bytes = ByteArray(file.length().toInt())
            val fileInputStream = FileInputStream(file)
            // use closes the stream even when read throws.
            fileInputStream.use { it.read(bytes) }

            // 将字节数据编码为base64字符串
            val encodedString: String = Base64.encodeToString(bytes, Base64.DEFAULT)
            return encodedString
        } catch (e: IOException) {
            Logger.logException("encodeFileToBase64: ", e)
        }
        // An IOException is logged and turned into null, so callers must check for null before
        // using the result.
        return null
    }

    // 将base64字符串转换为字符串
    fun decodeBase64(base64: String): String {
        // Base64.decode throws IllegalArgumentException on malformed input, and the decoded bytes
        // are read as UTF-8.
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return String(bytes, StandardCharsets.UTF_8)
    }

    // 将二进制数据转换为base64字符串
    fun encodeBytesToBase64(fileBytes: ByteArray): String {
        val encodedString = Base64.encodeToString(fileBytes, Base64.DEFAULT)
        return encodedString
    }

}
