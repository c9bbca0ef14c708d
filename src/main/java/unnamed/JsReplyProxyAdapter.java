/*
 * Adapts a Chromium support-library JsReplyProxyBoundaryInterface to the ReplyProxyBase type by
 * holding it, and adds no behaviour of its own.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyAdapter extends ReplyProxyBase {
    public final JsReplyProxyBoundaryInterface replyProxy;

    public JsReplyProxyAdapter(JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface) {
        replyProxy = jsReplyProxyBoundaryInterface;
    }
}
