package app.serialization.core

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * A type used as part of a cache key: equal when the wrapped types are equal and name the same Java
 * class (kotlinx-serialization keeps its own one file-private).
 */
class KTypeWrapper(private val origin: KType) : KType by origin {
	override fun equals(other: Any?): Boolean =
		other is KTypeWrapper && origin == other.origin &&
			(classifier as? KClass<*>)?.java == (other.classifier as? KClass<*>)?.java

	override fun hashCode(): Int = origin.hashCode()

	override fun toString(): String = "KTypeWrapper: $origin"
}
