package input;

/**
 * Holds the field helper (AutoCompleteHolder, DropdownView or EditView) whose watcher is removed from a detached field.
 */
public final class HolderWrapper {
    public final Object delegate;

    public HolderWrapper(Object delegate) {
        this.delegate = delegate;
    }
}
