/*
 * Guesses whether a URI is an image from the extension in its path, via MimeTypeMap; an unknown
 * extension yields false.
 */
package ru.cydelix.intime.presentation.common.utils

import android.net.Uri
import android.webkit.MimeTypeMap

object MimeTypeUtils {
    private const val IMAGE = "image"
    private const val CHARACTER_DOT = '.'

    const val COMMON_MIME_TYPE = "*/*"
    const val IMAGE_MIME_TYPE = "$IMAGE/*"

    fun isMimeTypeOfUriASubtypeOfImage(uri: Uri): Boolean {
        val mimeType = getMimeTypeFromUri(uri)
        return mimeType != null && isMimeTypeSubtypeOfImage(mimeType)
    }

    private fun getMimeTypeFromUri(uri: Uri): String? {
        // With no dot, substringAfterLast returns the whole path, which normally maps to no MIME
        // type.
        val extensionFromPath = uri.path?.substringAfterLast(CHARACTER_DOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromPath)
    }

    private fun isMimeTypeSubtypeOfImage(mimeType: String): Boolean {
        return mimeType.startsWith(IMAGE)
    }
}
