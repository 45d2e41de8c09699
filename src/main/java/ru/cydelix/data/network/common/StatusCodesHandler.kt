/*
 * Contract for turning HTTP responses or exceptions into thrown failures.
 */
package ru.cydelix.data.network.common

import okhttp3.Response

interface StatusCodesHandler {

    fun handleResponse(response: Response?)

    fun handleException(exception: Exception)

}
