/*
 * Passes each response to StatusCodesHandler; on an IOException it reports the exception to the
 * handler and proceeds once more.
 */
package ru.cydelix.data.network.common.interceptors

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import ru.cydelix.data.network.common.StatusCodesHandler

class ErrorInterceptor(
    private val statusCodesHandler: StatusCodesHandler,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        try {
            response = chain.proceed(request)
            statusCodesHandler.handleResponse(response)
        } catch (e: IOException) {
            // Set only if handleResponse threw; closes that first response before the second call.
            response?.close()
            statusCodesHandler.handleException(e)
            response = chain.proceed(request)
        }
        return response
    }
}
