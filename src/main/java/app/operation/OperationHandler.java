package app.operation;

import kotlin.reflect.KClass;
import java.util.List;

public abstract class OperationHandler {
    /**
     * The single abstract hook, taking a u2.c_2 and a raw List.
     */
    public abstract void execute(KClass type, List list);
}
