/*
 * Value holder for a code, a label, a description and a tag set; the constructor takes the label
 * before the code.
 */
package unnamed;

import java.util.Set;

public final class RequestParams {
    public final int code;
    public final String label;
    public final String description;
    public final Set tags;

    public RequestParams(String label, int code, final String description, final Set tags) {
        this.code = code;
        this.label = label;
        this.description = description;
        this.tags = tags;
    }
}
