package H2

import kotlinx.serialization.KSerializer

/** kotlinx-serialization's serializer type, under the short name the serializer caches of I1 use. */
typealias c_2 = KSerializer<*>
