/*
 * Abstract root of the JSON element types here, serialized by JsonElementSerializer and reachable
 * through its static Companion.
 */
package app.json;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElementSerializer;

@Serializable(with = JsonElementSerializer.class)
public abstract class JsonElement {
    public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
