package com.seltavan.lib

import java.io.File

/**
 * Newest first, by last-modified time, so FileCleaner keeps the six newest files.
 */
class FileComparator : Comparator<File> {
    override fun compare(o1: File, o2: File): Int {
        return o2.lastModified().compareTo(o1.lastModified())
    }
}
