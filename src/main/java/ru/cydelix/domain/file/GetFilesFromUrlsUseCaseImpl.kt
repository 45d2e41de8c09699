/*
 * Downloads each URL into a new file concurrently on the IO dispatcher and returns the files. For
 * each URL, a file is created through the data source with an extension taken from the URL path,
 * and the URL's stream is written into it.
 */
package ru.cydelix.domain.file

import java.io.File
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class GetFilesFromUrlsUseCaseImpl(
    private val fileDataSource: FileDataSource
) : GetFilesFromUrlsUseCase {

    private companion object {

        const val CHARACTER_DOT = '.'
    }

    override suspend fun execute(param: List<URL>): List<File> {
        return withContext(Dispatchers.IO) {
            // The result keeps the input order, and the whole call fails if any download fails.
            param.map { async { createFile(it) } }.awaitAll()
        }
    }

    private suspend fun createFile(url: URL): File {
        // null when the path contains no dot
        val extensionFile = url.path.substringAfterLast(CHARACTER_DOT)
            .takeIf { it != url.path }
        // For path /img/photo.jpg the extension is jpg, and for /img/photo it is null.
        val file = fileDataSource.createFile(extensionFile)
        val inputStream = url.openStream()
        fileDataSource.writeInputStreamToFile(file, inputStream)
        return file
    }
}
