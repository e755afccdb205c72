/*
 * Takes the outcome of an OkHttp call and either returns a JSON body as text or streams any other
 * body into a file under savePath. A JSON body goes to resultCallback with code 10. A file body is
 * named from the headers through the parser, checked to stay inside savePath and copied in 4 KB
 * chunks. onDownloaded receives the file only when the copied byte count equals the declared
 * length. Every other outcome goes to resultCallback with a numeric code and a message.
 */
package com.seltavan.lib

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.SocketTimeoutException

class DownloadCallback(val resultCallback: (Int, String) -> Unit, val savePath: String, val fileNameParser: ContentDispositionParser, val onDownloaded: (file: File) -> Unit)  : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger.logException("onFailure: ", e)
        // Only a SocketTimeoutException yields 1; every other IOException yields 0.
        val code = if (e is SocketTimeoutException) 1 else 0
        resultCallback.invoke(code, e.message ?: "Unknown error")
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val headers = response.headers
            // A Content-Type carrying parameters such as a charset also counts as JSON.
            if (headers.get("Content-Type")?.startsWith("application/json", ignoreCase = true) == true) {
                val responseBody = response.body
                if (responseBody != null) {
                    // string() reads the whole body into memory and closes it, so this path needs
                    // no explicit close.
                    val result = responseBody.string()
                    Logger.logMessage("onResponse: $result")
                    resultCallback.invoke(10, result)
                } else {
                    resultCallback.invoke(2, "")
                }
            } else {
                val fileDir = File(savePath)
                if (!fileDir.exists()) {
                    val mkdirs = fileDir.mkdirs()
                    Logger.logMessage("addNewVoiceFile: create file is $mkdirs")
                }
                // A null name stops the download before any file is opened, and the response is
                // closed first.
                val fileName = ContentDispositionParser.parseFileName(fileNameParser,headers)
                if (fileName == null) {
                    response.close()
                    resultCallback.invoke(2, "fileName is null")
                    return
                }
                val file = File(fileDir, fileName)
                if (!isInsideDir(fileDir, file)) {
                    response.close()
                    resultCallback.invoke(2, "fileName is invalid")
                    return
                }
                val responseBody = response.body
                if (responseBody != null) {
                    var inputStream: InputStream? = null
                    var raf: RandomAccessFile? = null
                    // contentLength() is -1 when no length is declared, and such a download always
                    // ends in code 2 below.
                    val totalBytes = responseBody.contentLength()
                    var readByte: Long = 0

                    try {
                        inputStream = responseBody.byteStream()
                        raf = RandomAccessFile(file, "rw")
                        // Truncating first means a shorter download cannot leave trailing bytes
                        // from an older file of the same name.
                        raf.setLength(0)
                        val data = ByteArray(1024 * 4)
                        var l: Int
                        while (inputStream.read(data).also { l = it } != -1) {
                            raf.write(data, 0, l)
                            readByte += l.toLong()
                        }
                    } catch (e: IOException) {
                        Logger.logException("onFailure: ", e)
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close()
                            }
                        } catch (e : Exception) {
                            Logger.logException("onFailure: ", e)
                        }
                        try {
                            raf?.close()
                        } catch (e : Exception) {
                            Logger.logException("onFailure: ", e)
                        }
                        Logger.logMessage("onResponse: readByte:$readByte, totalBytes:$totalBytes")
                    }

                    // Example: a declared length of 10000 passes only if the loop copied exactly
                    // 10000 bytes, such as 4096 + 4096 + 1808.
                    if (totalBytes <= 0 || !(totalBytes.equals(readByte))) {
                        resultCallback.invoke(2, "")
                    } else {
                        onDownloaded.invoke(file)
                    }
                } else {
                    resultCallback.invoke(2, "")
                }
            }
        } else {
            // The body is closed unread, and only the HTTP status code is reported, as code 0.
            response.close()
            resultCallback.invoke(0, "HTTP error code: ${response.code}")
        }
    }

    /**
     * Canonical paths resolve '..' segments and links before the prefix test, and the added
     * separator rejects a sibling such as /data/dl2 for /data/dl. Example: the name ../x under
     * /data/dl resolves to /data/x, which fails the test, so the download is refused.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            val basePath = dir.canonicalPath
            val filePath = file.canonicalPath
            filePath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            Logger.logException("onFailure: ", e)
            false
        }
    }
}
