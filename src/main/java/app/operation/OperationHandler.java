package app.operation;

import kotlin.reflect.KClass;
import java.util.List;

public abstract class OperationHandler {
    /**
     * The single abstract hook, taking a KClass and a raw List.
     */
    public abstract void execute(KClass type, List list);
}
