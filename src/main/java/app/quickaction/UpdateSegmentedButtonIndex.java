/*
 * Immutable value carrying a segment index; two instances are equal and hash alike exactly when
 * their indexes match, so repeated updates with the same index compare equal.
 */
package app.quickaction;

public final class UpdateSegmentedButtonIndex implements ItemCallback {
    public final int index;

    public UpdateSegmentedButtonIndex(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSegmentedButtonIndex)) {
            return false;
        }
        return this.index == ((UpdateSegmentedButtonIndex) obj).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "UpdateSegmentedButtonIndex(index=" + this.index + ")";
    }
}
