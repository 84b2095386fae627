package network.search

import app.preferences.PurchasePreferences
import json.model.JsonCodec
import json.model.ModuleBinding
import network2.SearchApi

internal class RemoteDataSourceImpl(
    val apiClient: SearchApi,
    json: ModuleBinding,
    val purchasePreferences: PurchasePreferences
) : SearchRepository {

    /**
     * The injected ModuleBinding is exposed only through its JsonCodec type.
     */
    val json: JsonCodec = json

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
