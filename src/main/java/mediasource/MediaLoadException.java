/*
 * IOException carrying a reason code, which its one constructor sets to zero.
 */
package mediasource;

import java.io.IOException;

public final class MediaLoadException extends IOException {
  public final int reason;

  public MediaLoadException() {
    reason = 0;
  }
}
