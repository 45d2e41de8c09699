/*
 * Converts OkHttp responses and exceptions into domain failures, which it throws rather than
 * returns. handleResponse lets codes 200 to 299 through. Any other response is treated as a
 * failure, and its body is parsed into ApiFailureDto with the injected Json. Codes 500 to 526
 * always become BackendFailure. Other codes go by the failure code in the body. handleException
 * rethrows every exception unchanged, except an unknown host, which becomes NoInternetFailure.
 */
package ru.cydelix.data.network.common

import java.net.UnknownHostException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import okhttp3.Response

import ru.cydelix.data.network.common.errors.ApiFailureCodeDto
import ru.cydelix.data.network.common.errors.ApiFailureDto
import ru.cydelix.domain.common.failure.BackendFailure
import ru.cydelix.domain.common.failure.CommonBackendFailure
import ru.cydelix.domain.common.failure.NoInternetFailure
import ru.cydelix.domain.common.failure.UnspecifiedFailure
import ru.cydelix.domain.common.failure.WrongCredentialsFailure

import timber.log.Timber

class StatusCodesHandlerImpl(
    private val json: Json
) : StatusCodesHandler {

    private companion object {

        const val SUCCESS_RESPONSE_RANGE_FROM = 200
        const val SUCCESS_RESPONSE_RANGE_TO = 300

        const val ERROR_RESPONSE_RANGE_FROM = 500
        const val ERROR_RESPONSE_RANGE_TO = 526

    }

    /**
     * until excludes 300, so success is 200..299, while the error range below includes 526.
     */
    private val successResponseRange = SUCCESS_RESPONSE_RANGE_FROM until SUCCESS_RESPONSE_RANGE_TO
    private val errorResponseRange = ERROR_RESPONSE_RANGE_FROM..ERROR_RESPONSE_RANGE_TO

    /**
     * Returning Nothing means each call ends in a throw.
     */
    override fun handleException(exception: Exception): Nothing {
        throw when (exception) {
            is UnknownHostException -> NoInternetFailure()
            else -> exception
        }
    }

    override fun handleResponse(response: Response?) {
        val responseCode = response?.code
        // A null response gives a null code, which is outside both ranges. It reaches
        // handleStatusCode(null) and becomes UnspecifiedFailure(null).
        if (responseCode !in successResponseRange) {
            if (responseCode in errorResponseRange) {
                val errorBody = parseErrorResponse(response)
                throw BackendFailure(errorBody?.message)
            } else {
                val errorBody = parseErrorResponse(response)
                throw handleStatusCode(errorBody)
            }
        }
    }

    private fun handleStatusCode(error: ApiFailureDto?): CommonBackendFailure {
        // Null, from an absent, blank or unparsable body, gives UnspecifiedFailure.
        return when (error?.code) {
            null -> UnspecifiedFailure(error?.message)
            ApiFailureCodeDto.WRONG_SCHEDULE_CREDENTIALS ->
                WrongCredentialsFailure(error.message)
            ApiFailureCodeDto.INTERNAL_SERVER_ERROR ->
                BackendFailure(error.message)
            ApiFailureCodeDto.UNKNOWN ->
                UnspecifiedFailure(error.message)
        }
    }

    private fun parseErrorResponse(response: Response?): ApiFailureDto? {
        // OkHttp's string() consumes the body stream, so it can be read only once.
        val responseBody = response?.body?.string()

        return if (responseBody.isNullOrBlank()) {
            null
        } else {
            try {
                json.decodeFromString<ApiFailureDto?>(responseBody)
            } catch (jsonParseException: SerializationException) {
                // A malformed body is logged and treated like an empty one. In the 5xx branch that
                // yields BackendFailure(null).
                Timber.e(jsonParseException)
                null
            }
        }
    }

}
