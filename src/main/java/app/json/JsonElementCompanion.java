/*
 * Returns the same JsonElementSerializer.INSTANCE on every call, so all callers share one
 * serializer object.
 */
package app.json;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

public final class JsonElementCompanion {
    public final KSerializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
