/*
 * Retrofit suspend call for paged photo search. The clientId argument is sent unchanged as the
 * Authorization header, and query, page and page size go as query parameters. Each request carries
 * an Accept-Version: v1 header.
 */
package network2

import ai.prinolix.custom.data.network.models.unsplash.UnsplashResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface UnsplashApi {


    @GET("search/photos")
    @Headers(
        "Accept-Version: v1"
    )
    suspend fun searchPhotos(
        @Header("Authorization") clientId: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): UnsplashResponse



    companion object



}
