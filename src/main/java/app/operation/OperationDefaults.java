/*
 * Holds one ContextualSerializerHook, created at class initialization and shared statically with
 * every caller.
 */
package app.operation;

public abstract class OperationDefaults {
    public static final ContextualSerializerHook defaultOperation = new ContextualSerializerHook();
}
