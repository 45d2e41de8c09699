/*
 * Builds ACTION_VIEW intents: one opens a URL, the other a geo URI formatted from latitude and
 * longitude, so the system picks a matching app.
 */
package ru.cydelix.intime.presentation.common.utils

import android.content.Intent
import android.net.Uri
import java.util.Locale

object IntentUtils {
    private const val INTENT_MAPS_GEO_PATTERN = "geo:%f, %f"

    fun getBrowserIntent(url: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    fun getMapsIntent(latitude: Double, longitude: Double): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            // Locale.US keeps the dot as decimal separator in the geo URI
            Uri.parse(String.format(Locale.US, INTENT_MAPS_GEO_PATTERN, latitude, longitude))
        )
    }
}
