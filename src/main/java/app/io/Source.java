package app.io;

import java.io.Closeable;

/**
 * A source of bytes that is closed when done with.
 */
public interface Source extends Closeable {
}
