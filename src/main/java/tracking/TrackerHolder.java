/*
 * Wraps one reference of any type in a final field set once at construction.
 */
package tracking;

public final class TrackerHolder {
    public final Object tracker;

    public TrackerHolder(Object tracker) {
        this.tracker = tracker;
    }
}
