/*
 * Checks that ReferrerAndInsetsListener calls its factory only once per key. Kinds 1 and 3 take a
 * factory keyed by class alone. Kinds 2 and 4 take a factory keyed by class plus type arguments,
 * and these keep a thrown failure as a cached Result just like a success.
 */
package I1

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SerializerCachesTest {
	@Test
	fun classCachesBuildOnceForTheSameClass() {
		for (kind in listOf(1, 3)) {
			var calls = 0
			// Counting the calls shows whether the second lookup reached the factory or was
			// answered from the cache.
			val cache = ReferrerAndInsetsListener({ _: KClass<*> -> calls++; String.serializer() }, kind)
			assertSame(String.serializer(), cache.cachedSerializer(String::class))
			assertSame(String.serializer(), cache.cachedSerializer(String::class))
			assertEquals("kind $kind", 1, calls)
		}
	}

	@Test
	fun typeArgumentCachesKeepResultsFailuresIncluded() {
		for (kind in listOf(2, 4)) {
			var calls = 0
			val failure = IllegalStateException("no serializer")
			val cache = ReferrerAndInsetsListener({ _: KClass<*>, _: List<KType> -> calls++; throw failure }, kind)
			val first = cache.cachedParametrizedSerializer(List::class, arrayListOf(typeOf<Int>()))
			assertSame(failure, first.exceptionOrNull())
			assertEquals(first, cache.cachedParametrizedSerializer(List::class, arrayListOf(typeOf<Int>())))
			assertEquals("kind $kind", 1, calls)
			// A different type argument is a new key, so the factory runs a second time and the
			// count goes from 1 to 2.
			cache.cachedParametrizedSerializer(List::class, arrayListOf(typeOf<String>()))
			assertEquals("kind $kind", 2, calls)
		}
	}
}
