/*
 * Deletes recursively: children are removed before their folder, because a folder must be empty
 * before it can be deleted.
 */
package com.zalvono.sylibx.applog.core.internal

import java.io.File

/**
 * Deletes a file, or a folder with everything in it. Returns false if anything is left.
 */
fun doDelete(file: File): Boolean {
    if (file.isDirectory) {
        for (child in file.listFiles() ?: emptyArray()) {
            doDelete(child)
        }
    }
    return file.delete() || !file.exists()
}
