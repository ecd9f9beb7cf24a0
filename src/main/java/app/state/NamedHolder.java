/*
 * Abstract base with one mutable public name, which is null until something assigns it.
 */
package app.state;

public abstract class NamedHolder {
    public String name;
}
