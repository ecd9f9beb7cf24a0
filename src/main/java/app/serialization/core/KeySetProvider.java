/*
 * Single-method contract through which an implementer supplies a raw Set of keys.
 */
package app.serialization.core;

import java.util.Set;

public interface KeySetProvider {
    Set getKeys();
}
