/*
 * Abstract counted value. increment reads getCount, adds one and writes the result back through
 * setCount.
 */
package app.serialization.core;

public abstract class Counter {
    public static void increment(Counter counter) {
        // A count of 4 becomes 5, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE. The read and
        // the write are two separate calls.
        counter.setCount(counter.getCount() + 1);
    }

    public abstract Object getValue();

    public abstract int getCount();

    public abstract void setCount(int n);
}
