/*
 * Holds the API client, Json instance and purchase preferences that the search flow and mapper
 * read. randomFlags is the pool of premium flags drawn for non-subscribers.
 */
package network.search

import app.preferences.PurchasePreferences
import kotlinx.serialization.json.Json
import network2.SearchApi

internal class RemoteDataSourceImpl(
    val apiClient: SearchApi,
    json: Json,
    val purchasePreferences: PurchasePreferences
) : SearchRepository {

    val json: Json = json

    // One entry in ten is true
    val randomFlags = listOf(
        false,
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false
    )

}
