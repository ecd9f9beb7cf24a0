/*
 * Tests several JSON types. JsonLiteral is checked for rendering, equality and decoding through
 * JsonLiteralSerializer. JsonNullValue must hand out a single cached serializer. The companions
 * must return serializers with the expected kotlinx serial names. LazyDescriptor must build its
 * real descriptor only when first needed.
 */
package app.json

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlinx.serialization.json.Json

class JsonElementsTest {
	@Test
	fun literalIsQuotedAndEscapedOnlyWhenStringAndComparesOnContentAndKind() {
		val text = JsonLiteral("say \"hi\"", isString = true)
		// toString quotes the content and escapes inner quotes only when isString is true; render
		// returns the bare content.
		assertEquals("\"say \\\"hi\\\"\"", text.toString())
		assertEquals("say \"hi\"", text.render())
		assertEquals("12", JsonLiteral(12, isString = false).toString())
		// Content is compared as text, so the number 12 equals "12" when isString matches, and
		// their hash codes agree as equals requires.
		assertEquals(JsonLiteral("12", false), JsonLiteral(12, false))
		assertEquals(JsonLiteral("12", false).hashCode(), JsonLiteral(12, false).hashCode())
		// The same content with a different isString flag is not equal.
		assertNotEquals(JsonLiteral("12", true), JsonLiteral(12, false))
	}

	@Test
	fun literalDecodesAsAStringANumberOrABooleanButNotAsNull() {
		assertEquals(JsonLiteral("hi", true), Json.decodeFromString(JsonLiteralSerializer, "\"hi\""))
		assertEquals(JsonLiteral(12, false), Json.decodeFromString(JsonLiteralSerializer, "12"))
		assertEquals(JsonLiteral(true, false), Json.decodeFromString(JsonLiteralSerializer, "true"))
		// A JSON null is rejected with SerializationException instead of becoming a literal.
		assertThrows(SerializationException::class.java) { Json.decodeFromString(JsonLiteralSerializer, "null") }
	}

	@Test
	fun nullRendersNullAndHandsOutOneLazySerializer() {
		assertEquals("null", JsonNullValue.INSTANCE.toString())
		val serializer = JsonNullValue.INSTANCE.serializer()
		assertEquals("kotlinx.serialization.json.JsonNull", serializer.descriptor.serialName)
		// A second call returns the same instance, so the serializer is built once and kept.
		assertSame(serializer, JsonNullValue.INSTANCE.serializer())
	}

	@Test
	fun companionsHandOutTheirSerializers() {
		assertEquals("kotlinx.serialization.json.JsonElement", JsonElement.Companion.serializer().descriptor.serialName)
		assertEquals("kotlinx.serialization.json.JsonPrimitive", JsonValueBase.Companion.serializer().descriptor.serialName)
		assertEquals("kotlinx.serialization.json.JsonObject", JsonObjectCompanion().serializer().descriptor.serialName)
		// JsonLiteralCompanion hands out the JsonLiteralSerializer object itself.
		assertSame(JsonLiteralSerializer, JsonLiteralCompanion().serializer())
	}

	@Test
	fun lazyDescriptorCreatesTheRealOneOnceOnFirstUse() {
		var created = 0
		val descriptor = LazyDescriptor { created++; PrimitiveSerialDescriptor("real", PrimitiveKind.STRING) }
		// isNullable is answered without building the real descriptor, since created is still 0
		// afterwards.
		assertEquals(false, descriptor.isNullable)
		assertEquals(0, created)
		assertEquals("real", descriptor.serialName)
		assertEquals(PrimitiveKind.STRING, descriptor.kind)
		// serialName and kind both go to the real descriptor, yet the factory ran only once.
		assertEquals(1, created)
	}
}
