package app.constants;

/**
 * Constants file.
 */
public abstract class Constants {

    /**
     * Always 0. Reading it forces the static initializer to run.
     */
    public static final int value;

    static {
        value = 0;
        // Touches the class loader when the class is initialized.
        Constants.class.getClassLoader();
    }
}
