/*
 * Has the same shape as the list variant: the constructor only passes config and operationHandler
 * up to PolymorphicSerializerBase and adds nothing else.
 */
package app.json;

import app.operation.OperationHandler;
import kotlinx.serialization.json.JsonConfiguration;

public final class ObjectPolymorphicSerializer extends PolymorphicSerializerBase {
    public ObjectPolymorphicSerializer(JsonConfiguration config, OperationHandler operationHandler) {
        super(config, operationHandler);
    }
}
