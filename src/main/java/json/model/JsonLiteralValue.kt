/*
 * Represents a JSON primitive whose content is the body's toString, with isString deciding whether
 * toString quotes it. Equality and hashing use only isString and content, so string "1" and number
 * 1 are not equal.
 */
package json.model

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

import json.internal.appendQuoted

public class JsonLiteralValue(
    body: Any,
    public override val isString: Boolean
) : JsonPrimitive() {
    val descriptor: SerialDescriptor? = null
    override val content = body.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass never equals this one.
        if (other == null || other::class != JsonLiteralValue::class) return false
        other as JsonLiteralValue

        if (isString != other.isString) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String =
        if (isString) buildString { appendQuoted(this, content) } else content
}
