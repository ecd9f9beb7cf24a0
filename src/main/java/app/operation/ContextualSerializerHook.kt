/*
 * Handler whose execute receives a class and serializer list and ignores both.
 */
package app.operation

import kotlin.reflect.KClass

class ContextualSerializerHook : OperationHandler() {
    override fun execute(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {
        // Intentionally does nothing.
    }
}
