/*
 * Holds a zero log tag and, when the class loads, creates a ReferrerLogger named after the class.
 */
package event.batch;

import logging.ReferrerLogger;

public abstract class LogTags {

  public static final int logTag = 0;

  static {
    String TAG = LogTags.class.getSimpleName();
    new ReferrerLogger(TAG);
  }
}
