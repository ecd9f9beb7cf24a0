/*
 * SerializationException subclass that only forwards its message to the parent constructor.
 */
package app.state;

import kotlinx.serialization.SerializationException;

public final class UnexpectedStringException extends SerializationException {
    public UnexpectedStringException(String message) {
        super(message);
    }
}
