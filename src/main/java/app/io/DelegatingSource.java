package app.io;

import java.io.IOException;

/**
 * A {@link Source} that hands its calls on to another source.
 */
public abstract class DelegatingSource implements Source {
    public final Source delegate;

    public DelegatingSource(Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
