package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class AlphanumericTokens {
    /**
     * A raw list, so element types are not checked on add.
     */
    public final ArrayList items = new ArrayList();

    static {
        // The compiled pattern is not kept.
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }
}
