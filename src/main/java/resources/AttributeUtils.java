package resources;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** material's MaterialAttributes under the name the bundled code uses. */
public final class AttributeUtils {
  public static int resolveAttribute(Context context, int attr, String component) {
    return MaterialAttributes.resolveOrThrow(context, attr, component);
  }
}
