package callbacks;

import java.util.HashMap;

/** Receives the Samsung install-referrer values, each key prefixed with "samsung_"; null when none came. */
public interface Callbackable {
  void prefixSamsungKeys(HashMap params);
}
