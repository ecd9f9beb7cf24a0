package callbacks;

/**
 * Marks a partner service connection; its callbacks are those of ServiceConnection.
 */
public interface ConnectionCallbacks {
}
