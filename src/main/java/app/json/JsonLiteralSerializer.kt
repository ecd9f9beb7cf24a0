package app.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serializer of [JsonLiteral] (kotlinx-serialization keeps its own one private): a string literal is
 * written as a string, any other as the number or boolean its content reads as.
 */
object JsonLiteralSerializer : KSerializer<JsonLiteral> {
	override val descriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

	override fun serialize(encoder: Encoder, value: JsonLiteral) {
		if (value.isString) return encoder.encodeString(value.content)
		value.content.toLongOrNull()?.let { return encoder.encodeLong(it) }
		value.content.toDoubleOrNull()?.let { return encoder.encodeDouble(it) }
		value.content.toBooleanStrictOrNull()?.let { return encoder.encodeBoolean(it) }
		encoder.encodeString(value.content)
	}

	override fun deserialize(decoder: Decoder): JsonLiteral {
		val element = (decoder as JsonDecoder).decodeJsonElement()
		if (element !is JsonPrimitive || element is JsonNull) throw SerializationException("Unexpected JSON element, expected JsonLiteral")
		return JsonLiteral(element.content, element.isString)
	}
}
