package lifecycle;

/** Marker for objects of the bundled code that can be reset. */
public interface Resettable {
}
