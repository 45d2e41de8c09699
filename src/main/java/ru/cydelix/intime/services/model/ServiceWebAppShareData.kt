package ru.cydelix.intime.services.model

import kotlinx.serialization.Serializable

@Serializable
class ServiceWebAppShareData(
    val text: String? = null,
    val attachments: List<String> = emptyList()
) {
    /**
     * True only when text is non-blank and there is at least one attachment.
     */
    fun isNotEmpty(): Boolean = !text.isNullOrBlank() && attachments.isNotEmpty()
}
