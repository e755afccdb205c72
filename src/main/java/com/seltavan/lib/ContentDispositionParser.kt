/*
 * Pulls a bare file name out of a response's Content-Disposition header, for the download callback
 * that TtsClient uses.
 */
package com.seltavan.lib

import okhttp3.Headers

class ContentDispositionParser {
    companion object {
        /**
         * Returns null only when the header is absent; a header with no filename part yields an
         * empty string.
         */
        fun parseFileName(parser: ContentDispositionParser, headers: Headers): String? {
            val contentDisposition = headers["Content-Disposition"] ?: return null
            var fileName = ""
            if (contentDisposition.contains("filename")) {
                // The last matching "filename" part wins
                for (part in contentDisposition.split(";")) {
                    // A filename* part also starts with "filename" and matches. For example,
                    // `attachment; filename="a/b.mp3"` gives `a/b.mp3`, which baseName cuts to
                    // `b.mp3`.
                    if (part.trim().startsWith("filename")) {
                        // If there is no '=', index is -1 and the whole part is kept.
                        val index = part.indexOf('=')
                        val value = part.substring(index + 1)
                        fileName = value.trim().replace("\"", "")
                    }
                }
            }
            return baseName(fileName)
        }

        private fun baseName(name: String): String {
            // Keeps only the text after the last forward slash or backslash, so the name has no
            // directory part, and turns "." or ".." into "".
            val base = name.substringAfterLast('/').substringAfterLast('\\')
            return if (base == "." || base == "..") "" else base
        }
    }
}
