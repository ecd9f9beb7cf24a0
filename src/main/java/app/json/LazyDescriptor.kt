/*
 * A serial descriptor that builds the real descriptor from the initializer the first time it is
 * needed and then forwards lookups to it. This lets a descriptor be referenced before it can be
 * constructed.
 */
package app.json

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * Descriptor that creates the real descriptor only on first use and forwards to it.
 */
@OptIn(kotlinx.serialization.SealedSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
internal class LazyDescriptor(initializer: () -> SerialDescriptor) : SerialDescriptor {

	/**
	 * Kotlin's default lazy is synchronized, so the initializer runs at most once even when
	 * threads race on first access.
	 */
	private val descriptorLazy: Lazy<SerialDescriptor> = lazy(initializer)
	private val descriptor: SerialDescriptor by descriptorLazy

	/**
	 * isNullable, annotations and isInline are fixed values that never touch descriptor, so
	 * reading them does not run the initializer. Every other member forces creation and reflects
	 * the real descriptor.
	 */
	override val isNullable: Boolean = false
	override fun getElementIndex(name: String): Int = descriptor.getElementIndex(name)
	override val elementsCount: Int get() = descriptor.elementsCount
	override fun getElementName(index: Int): String = descriptor.getElementName(index)
	override fun getElementAnnotations(index: Int): List<Annotation> = descriptor.getElementAnnotations(index)
	override fun getElementDescriptor(index: Int): SerialDescriptor = descriptor.getElementDescriptor(index)
	override val annotations: List<Annotation> get() = emptyList()
	override val kind: SerialKind get() = descriptor.kind
	override val serialName: String get() = descriptor.serialName
	override fun isElementOptional(index: Int): Boolean = descriptor.isElementOptional(index)
	override val isInline: Boolean
		get() = false
}
