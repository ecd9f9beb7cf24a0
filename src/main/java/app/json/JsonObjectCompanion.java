/*
 * Returns the shared JsonObjectSerializer.INSTANCE on each call and never builds a new serializer.
 */
package app.json;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class JsonObjectCompanion {
    public final KSerializer serializer() {
        return JsonObjectSerializer.INSTANCE;
    }
}
