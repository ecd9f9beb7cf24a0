package app.serialization.core;

public abstract class ClassValueSupport {
    public static final boolean hasClassValue;

    // Detects whether java.lang.ClassValue is available on this runtime.
    static {
        boolean z;
        try {
            Class.forName("java.lang.ClassValue");
            z = true;
        } catch (Throwable unused) {
            z = false;
        }
        hasClassValue = z;
    }
}
