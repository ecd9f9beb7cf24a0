/**
 * Stand-in for Cronet's (org.chromium.net) upload-data file channel provider (R8 name c), not available here.
 */
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
  FileChannel b() throws IOException;
}
