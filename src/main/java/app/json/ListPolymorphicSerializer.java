/*
 * Adds no behaviour of its own. It only forwards the JSON configuration and the operation handler
 * to PolymorphicSerializerBase, and differs from its siblings by type alone.
 */
package app.json;

import app.operation.OperationHandler;
import kotlinx.serialization.json.JsonConfiguration;

public final class ListPolymorphicSerializer extends PolymorphicSerializerBase {
    public ListPolymorphicSerializer(JsonConfiguration config, OperationHandler operationHandler) {
        super(config, operationHandler);
    }
}
