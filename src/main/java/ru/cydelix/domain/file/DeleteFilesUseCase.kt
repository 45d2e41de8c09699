/*
 * Declares a use case that takes a list of files and returns nothing.
 */
package ru.cydelix.domain.file

import java.io.File

import ru.cydelix.domain.common.usecase.UseCase

interface DeleteFilesUseCase : UseCase<List<File>, Unit>
