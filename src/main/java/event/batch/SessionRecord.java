/*
 * Plain mutable holder for a referrer, its source and a click-through flag.
 */
package event.batch;

public final class SessionRecord {
    public String referrer;
    public String source;
    public boolean isClickThrough;
}
