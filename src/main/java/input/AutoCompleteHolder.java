/*
 * Owns one AutoTextWatcher, created with each holder and never replaced.
 */
package input;

public final class AutoCompleteHolder {
    public final AutoTextWatcher textWatcher = new AutoTextWatcher();
}
