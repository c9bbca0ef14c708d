/*
 * A request message that pairs request info with a NettyByteBuf body. Key and method calls go to
 * the wrapped request. reset and withValue act on the body and return this same object. toString
 * renders the common part, the initial line, the headers and the trailers.
 */
package unnamed;

public final class RequestBuilder4 extends ReleasableMessage implements RequestInfo {

    public RequestBuilder4(BaseInfoProvider baseInfoProvider, NettyByteBuf content) {
        super(baseInfoProvider, content);
    }

    @Override
    public final FullMessage reset() {
        // Only retains the body, so each call adds one reference that must be released later; no
        // copy is made.
        content.retain();
        return this;
    }

    @Override
    public final String getKey() {
        return ((RequestInfo) request).getKey();
    }

    @Override
    public final RequestMethod method() {
        return ((RequestInfo) request).method();
    }

    @Override
    public final FullMessage withValue(Object o) {
        // Records the value as a touch hint on the body and returns this same message.
        content.touch(o);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(256);
        DateFormatHelper.appendCommon(sb, this);
        DateFormatHelper.appendInitialLine(sb, this);
        DateFormatHelper.appendHeaders(sb, headers());
        DateFormatHelper.appendHeaders(sb, trailers());
        // Drops the newline that the last header block leaves at the end.
        DateFormatHelper.removeLastNewLine(sb);
        return sb.toString();
    }
}
