package app.json;

import app.operation.OperationHandler;
import kotlinx.serialization.json.JsonConfiguration;

/**
 * Base of the JSON formats: holds the configuration and the handler its subclasses are built with.
 */
public abstract class PolymorphicSerializerBase {
    public final JsonConfiguration config;
    public final OperationHandler operationHandler;

    public PolymorphicSerializerBase(JsonConfiguration config, OperationHandler operationHandler) {
        this.config = config;
        this.operationHandler = operationHandler;
    }
}
