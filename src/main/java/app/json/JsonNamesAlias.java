/*
 * Runtime-retained annotation whose one required element is an array of alternative name strings.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNamesAlias {
    String[] names();
}
