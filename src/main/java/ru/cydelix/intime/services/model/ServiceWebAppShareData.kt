package ru.cydelix.intime.services.model

import kotlinx.serialization.Serializable

@Serializable
class ServiceWebAppShareData(
    val text: String? = null,
    val attachments: List<String> = emptyList()
) {
    /**
     * True when there is a non-blank text or at least one attachment: a share may be either alone.
     */
    fun isNotEmpty(): Boolean = !text.isNullOrBlank() || attachments.isNotEmpty()
}
