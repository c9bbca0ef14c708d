/*
 * Accepts every File; b wraps it in a dn9 of an r9a and an xa1, ignoring the other arguments.
 */
package unnamed;

import java.io.File;

public final class ya1 implements en9 {
  @Override
  public final boolean a(Object object) {
    File file = (File)object;
    return true;
  }

  @Override
  public final dn9 b(Object object, int i, int i2, jja options) {
    File file = (File)object;
    return new dn9(new r9a(file), new xa1(file));
  }
}
