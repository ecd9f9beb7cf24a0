package app.json;

import app.operation.OperationHandler;

public final class ObjectPolymorphicSerializer extends PolymorphicSerializerBase {
    /**
     * Adds nothing to the base class. Config and handler go straight to the superclass.
     */
    public ObjectPolymorphicSerializer(JsonConfig config, OperationHandler operationHandler) {
        super(config, operationHandler);
    }
}
