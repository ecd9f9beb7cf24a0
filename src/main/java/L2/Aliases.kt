package L2

import app.serialization.core.ClassValueReferences
import app.serialization.core.ConcurrentCache
import app.serialization.core.KTypeWrapper
import app.serialization.core.SerializerHolder
import app.serialization.core.SoftCache

// kotlinx-serialization's serializer-cache parts under the short names I1 uses; the project holds them
// in app.serialization.core.
typealias s = ClassValueReferences
typealias W_2 = SoftCache
typealias j_2 = SerializerHolder
typealias d0_2 = ConcurrentCache
typealias N = KTypeWrapper
