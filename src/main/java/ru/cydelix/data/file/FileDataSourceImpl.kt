/*
 * Creates, fills and deletes files in a given cache directory, running file creation and writing
 * on the IO dispatcher. createFile only builds a File path named after the current instant, and
 * the file appears on disk once writeInputStreamToFile writes to it.
 */
package ru.cydelix.data.file

import java.io.File
import java.io.InputStream
import java.time.Instant
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cydelix.domain.file.FileDataSource

class FileDataSourceImpl(
    private val cacheDirectory: File,
) : FileDataSource {

    private companion object {
        const val CHARACTER_DOT = '.'
    }

    /**
     * The name is the current UTC instant in ISO form plus an optional extension, so "jpg" gives
     * "<instant>.jpg", while null adds no dot.
     */
    override suspend fun createFile(extension: String?): File = withContext(Dispatchers.IO) {
        val nowDateTime = DateTimeFormatter
            .ISO_INSTANT
            .format(Instant.now())

        File(
            cacheDirectory,
            "$nowDateTime${if (extension != null) CHARACTER_DOT + extension else ""}"
        )
    }

    override suspend fun writeInputStreamToFile(file: File, inputStream: InputStream) {
        withContext(Dispatchers.IO) {
            // The whole stream is read into memory before writing; use closes only the output
            // stream, not the input stream.
            file.outputStream().use { fileOutputStream ->
                fileOutputStream.write(inputStream.readBytes())
            }
        }
    }

    override suspend fun deleteFile(file: File) {
        file.delete()
    }
}
