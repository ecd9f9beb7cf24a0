/*
 * Abstract JSON value whose toString is its render text, so each subclass defines its printed form
 * once, in render.
 */
package app.json;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

@Serializable(with = JsonPrimitiveSerializer.class)
public abstract class JsonValueBase extends JsonElement {
    public static final JsonPrimitiveCompanion Companion = new JsonPrimitiveCompanion();

    @Override
    public String toString() {
        return render();
    }

    /**
     * Subclasses return the exact text that toString shows; JsonNullValue, for example, returns
     * "null".
     */
    public abstract String render();
}
