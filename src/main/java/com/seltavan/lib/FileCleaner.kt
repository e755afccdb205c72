/*
 * Prunes a folder's regular files: it lists them, orders them with FileComparator, keeps a fixed
 * number at the head of that order and deletes the rest, logging the count and each deleted name.
 */
package com.seltavan.lib

import java.io.File
import java.io.FileFilter

object FileCleaner {
    fun trimOldFiles(folderPath: String) {
        val targetFolder = File(folderPath)
        if (targetFolder.exists().not() || targetFolder.isDirectory.not()) {
            return
        }
        // If listFiles returns null for an unreadable folder, that becomes an empty array, so the
        // method returns without deleting anything.
        val filesList = targetFolder.listFiles(FileFilter { it.isRegularFile() }) ?: emptyArray()
        if (filesList.isEmpty()) {
            return
        }
        Logger.logMessage("Files size: ${filesList.size}")
        // Keeps the first six files in comparator order and deletes the rest
        filesList.sortedWith(FileComparator()).drop(6).forEach {
            it.delete()
            Logger.logMessage("delete file: ${it.name}")
        }
    }
}

private fun File.isRegularFile(): Boolean {
    return isFile
}
