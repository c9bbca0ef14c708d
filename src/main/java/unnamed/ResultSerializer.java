package unnamed;

import android.os.Bundle;

/**
 * Reads a UriLabel back from the bundle that UriLabel writes (KEY_URI, KEY_LABEL, KEY_EXTRAS).
 * UriLabel.CREATOR (an ErrorLogger) implements it.
 */
public interface ResultSerializer {

    UriLabel parseUriLabel(Bundle bundle);
}
