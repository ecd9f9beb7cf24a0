/*
 * Singleton JSON null. render gives "null", so the toString it inherits from JsonValueBase also
 * gives "null". serializer() returns JsonNullSerializer through a lazily resolved value.
 */
package app.json;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonNullSerializer;

@Serializable(with = JsonNullSerializer.class)
public final class JsonNullValue extends JsonValueBase {
    public static final JsonNullValue INSTANCE = new JsonNullValue();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but every caller then
     * sees the first value stored.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> JsonNullSerializer.INSTANCE);

    @Override // app.json.JsonValueBase
    public final String render() {
        return "null";
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }
}
