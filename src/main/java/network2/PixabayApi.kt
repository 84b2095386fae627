/*
 * Retrofit suspend call for paged photo search: key, query text, page number and page size are
 * sent as query parameters, and the response body becomes a PixabayResponse.
 */
package network2

import ai.prinolix.custom.data.network.models.PixabayResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PixabayApi {


    @GET("?key=YOUR_PIXABAY_API_KEY")
    suspend fun searchPhotos(
        @Query("key") accessKey:String,
        @Query("q") query:String,
        @Query("page") page:Int,
        @Query("per_page") perPage:Int
    ): PixabayResponse


    companion object


}
