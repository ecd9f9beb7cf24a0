package app.state;

public final class UnexpectedStringException extends H2.o_2 {
    /**
     * The message goes unchanged to the superclass.
     */
    public UnexpectedStringException(String message) {
        super(message);
    }
}
