package tracking;

/**
 * The tracker whose presence a flag task requires.
 */
public interface Tracker {
}
