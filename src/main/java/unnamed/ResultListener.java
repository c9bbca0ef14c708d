/*
 * Callback that receives an integer result code with a Bundle of result data.
 */
package unnamed;

import android.os.Bundle;

public interface ResultListener {
  void onResult(int resultCode, Bundle resultData);
}
