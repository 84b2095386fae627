/*
 * Serializes JsonObject values as string-keyed maps whose values go through JsonElementSerializer.
 * Both directions call verify on the encoder or decoder before handing off to a MapSerializer, and
 * deserialize wraps the decoded map in a JsonObject.
 */
package json.model

import json.checks.verify
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/**
 * Json deserializer that ensures that deserialized object is [JsonObject].
 */
public object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        decoder.verify()
        return JsonObject((MapSerializer(String.Companion.serializer(), JsonElementSerializer).deserialize(decoder)))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        encoder.verify()
        MapSerializer(String.Companion.serializer(), JsonElementSerializer).serialize(encoder, value)
    }

    @OptIn(ExperimentalSerializationApi::class)
    object JsonObjectDescriptor : SerialDescriptor by MapSerializer(String.Companion.serializer(), JsonElementSerializer).descriptor {
        /**
         * Delegation supplies the map descriptor's kind and elements, and only serialName is
         * replaced, so the descriptor reports itself as JsonObject while encoding stays that of a
         * map.
         */
        @ExperimentalSerializationApi
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
    }
}
