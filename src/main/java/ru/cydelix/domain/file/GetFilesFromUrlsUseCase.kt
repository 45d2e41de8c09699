/*
 * Declares a use case that turns a list of URLs into files.
 */
package ru.cydelix.domain.file

import java.io.File
import java.net.URL

import ru.cydelix.domain.common.usecase.UseCase

interface GetFilesFromUrlsUseCase : UseCase<List<URL>, List<File>>
