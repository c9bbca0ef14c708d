/*
 * A request head made of a method, a path and the versioned header state kept by its superclass.
 * Two requests are equal when their methods are equal, their paths match ignoring case, and the
 * superclass state is equal. The hash folds the path's case so that it stays consistent with that
 * equality. The text form is built by a fixed sequence of helper calls.
 */
package unnamed;


public class ApiRequest extends VersionedHeadersBase implements RequestHead {
    public final RequestMethod requestMethod;
    public final String requestPath;

    @Override // unnamed.RequestHead
    public final RequestMethod method() {
        return this.requestMethod;
    }

    @Override // unnamed.RequestHead
    public final String getRequestPath() {
        return this.requestPath;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ApiRequest)) {
            return false;
        }
        ApiRequest apiRequest = (ApiRequest) obj;
        // The path is compared with equalsIgnoreCase, so "/Items" and "/items" are equal; hashCode
        // must therefore hash a case-folded path.
        return this.requestMethod.equals(apiRequest.requestMethod) && this.requestPath.equalsIgnoreCase(apiRequest.requestPath) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        // The path goes through foldCase rather than being hashed as is, so paths that equal each
        // other ignoring case give the same hash.
        return LogUtils.hashTimes((this.requestMethod.hashCode() + 31) * 31, 31, foldCase(this.requestPath)) + super.hashCode();
    }

    /**
     * Maps each char to upper case and then to lower case, the same per-char test equalsIgnoreCase
     * uses. This keeps hashCode in step with equals. A null path yields null.
     */
    private static String foldCase(String s) {
        if (s == null) {
            return null;
        }
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = Character.toLowerCase(Character.toUpperCase(chars[i]));
        }
        return new String(chars);
    }

    @Override
    public String toString() {
        // The helpers append to one builder in this order, and the last call trims the end of the
        // text.
        StringBuilder sb = new StringBuilder(256);
        DateFormatHelper.appendCommon(sb, this);
        DateFormatHelper.appendInitialLine(sb, this);
        DateFormatHelper.appendHeaders(sb, this.headers);
        DateFormatHelper.removeLastNewLine(sb);
        return sb.toString();
    }

    public ApiRequest(ProtocolVersion version, RequestMethod method, String path, boolean validateHeaders) {
        super(version, validateHeaders);
        // Only the method is checked here; the path is stored as given.
        AppUtils.requireNotNull(method, "method");
        this.requestMethod = method;
        this.requestPath = path;
    }
}
