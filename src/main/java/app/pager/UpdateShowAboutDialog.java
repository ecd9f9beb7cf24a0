/*
 * Immutable event carrying one boolean status. Two instances are equal exactly when their status
 * matches, and hashCode follows that boolean.
 */
package app.pager;

public final class UpdateShowAboutDialog implements HomeUiEvent {
    public final boolean status;

    public UpdateShowAboutDialog(boolean status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateShowAboutDialog) && this.status == ((UpdateShowAboutDialog) obj).status;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal events always hash
        // alike.
        return Boolean.hashCode(this.status);
    }

    @Override
    public final String toString() {
        return "UpdateShowAboutDialog(status=" + this.status + ")";
    }
}
