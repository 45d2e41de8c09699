/*
 * Deletes each given file through the file data source on the IO dispatcher.
 */
package ru.cydelix.domain.file

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFilesUseCaseImpl(private val fileDataSource: FileDataSource) : DeleteFilesUseCase {

    override suspend fun execute(param: List<File>) {
        withContext(Dispatchers.IO) {
            // Deletions run one after another, so an exception from one skips the remaining files.
            param.forEach { file -> fileDataSource.deleteFile(file) }
        }
    }
}
