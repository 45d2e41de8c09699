/*
 * Declares the Retrofit endpoints for listing apps and requesting one app's launch URL, both as
 * suspending calls.
 */
package ru.cydelix.data.network.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.cydelix.data.network.service.model.ServiceDto
import ru.cydelix.data.network.service.model.ServiceLaunchRequestDto
import ru.cydelix.data.network.service.model.ServiceLaunchUrlDto

interface ServiceApi {

    @GET("v1/apps")
    suspend fun getServices(): List<ServiceDto>

    /**
     * serviceId fills the appId path segment, and the request DTO is sent as the POST body.
     */
    @POST("v1/apps/{appId}/launch-url")
    suspend fun getServiceLaunchUrl(
        @Path("appId") serviceId: String,
        @Body serviceLaunchRequestDto: ServiceLaunchRequestDto,
    ): ServiceLaunchUrlDto

}
