/*
 * Returns the shared JsonPrimitiveSerializer.INSTANCE on each call; JsonValueBase exposes this as
 * its Companion.
 */
package app.json;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class JsonPrimitiveCompanion {
    public final KSerializer serializer() {
        return JsonPrimitiveSerializer.INSTANCE;
    }
}
