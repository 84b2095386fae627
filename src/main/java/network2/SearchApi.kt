/*
 * Two Retrofit image-search calls that differ only in the fixed tbs filter in their paths. The
 * query is inserted with encoded = true, so Retrofit does not escape it and callers must pass it
 * already URL-encoded. The raw, unparsed response is returned.
 */
package network2

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import okhttp3.ResponseBody

interface SearchApi {


    @GET("search?tbm=isch&hl=en_GB&ijn=1&start=0&asearch=ichunk&yv=3&async=_id:rg_s,_pms:s,_fmt:pc&safe=active&tbs=itp:face,islt:7mp")
    suspend fun searchFaceImages(
        @Query("q",encoded = true) searchQuery:String
    ): Response<ResponseBody>

    @GET("search?tbm=isch&hl=en_GB&ijn=1&start=0&asearch=ichunk&yv=3&async=_id:rg_s,_pms:s,_fmt:pc&safe=active&tbs=isz:lt,islt:7mp")
    suspend fun searchLargeImages(
        @Query("q",encoded = true) searchQuery:String
    ): Response<ResponseBody>



    companion object

}
