/*
 * Hands out the single JsonLiteralSerializer.INSTANCE on every call to serializer().
 */
package app.json;

import kotlinx.serialization.KSerializer;

public final class JsonLiteralCompanion {
    public final KSerializer serializer() {
        return JsonLiteralSerializer.INSTANCE;
    }
}
