package unnamed;

import java.util.List;

/**
 * Reads values out of a JSON element: readString gives its text (null when it is no string),
 * getNumber the number found along path (null when there is none).
 */
public interface NumberSource {
    String readString(Object json);

    Number getNumber(Object json, List path);
}
