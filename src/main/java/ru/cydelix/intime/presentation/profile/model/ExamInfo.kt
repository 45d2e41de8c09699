package ru.cydelix.intime.presentation.profile.model

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * `type` is a string resource id; the view resolves it with setText.
 */
data class ExamInfo(
    val name: String,
    @StringRes val type: Int
) : Serializable {

}
