/*
 * Maps wire-format type names to message type constants.
 */
package ru.cydelix.intime.services.model

enum class ServiceWebAppMessageType(val typeName: String) {
    SUCCESS("success"),
    ERROR("error"),
    WARNING("warning"),
    INFO("info");

    companion object {

        /**
         * Linear search over typeName; an unmatched name such as "debug" throws
         * IllegalArgumentException rather than returning null.
         */
        fun of(typeName: String): ServiceWebAppMessageType {
            return values().find { it.typeName == typeName }
                ?: throw IllegalArgumentException("Unknown message type: $typeName")
        }
    }
}
