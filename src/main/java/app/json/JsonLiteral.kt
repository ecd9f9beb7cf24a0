/*
 * Holds a JSON scalar as text and writes it back, quoting and escaping it only when isString is
 * set. The file-level suppression lets the code call the library's internal printQuoted. Two
 * literals are equal only when both the quoted flag and the text match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.json

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.printQuoted

/**
 * JSON primitive holding its content as text; [isString] tells whether it is written quoted.
 */
public class JsonLiteral(
	body: Any,
	public val isString: Boolean,
	private val coerceDescriptor: SerialDescriptor? = null
) : JsonValueBase() {
	/**
	 * Every body is reduced to its toString text, so the number 42 and the string "42" share
	 * content "42" and differ only by isString.
	 */
	public val content: String = body.toString()

	init {
		require(coerceDescriptor == null || coerceDescriptor.isInline) { "Failed requirement." }
	}

	override fun render(): String = content.toString()

	override fun equals(other: Any?): Boolean =
		this === other || (other is JsonLiteral && isString == other.isString && content == other.content)

	override fun hashCode(): Int {
		var result = isString.hashCode()
		result = 31 * result + content.hashCode()
		return result
	}

	/**
	 * render returns the raw text, while toString adds quotes and escapes when isString is true.
	 */
	override fun toString(): String {
		return if (isString) buildString { printQuoted(content) } else content
	}
}
