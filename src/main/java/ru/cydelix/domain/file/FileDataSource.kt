/*
 * Declares suspending operations to create a file with an optional extension, fill it from a
 * stream, and delete it.
 */
package ru.cydelix.domain.file

import java.io.File
import java.io.InputStream

interface FileDataSource {

    suspend fun createFile(extension: String?): File

    suspend fun writeInputStreamToFile(file: File, inputStream: InputStream)

    suspend fun deleteFile(file: File)
}
