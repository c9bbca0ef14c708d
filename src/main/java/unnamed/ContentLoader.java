/*
 * Defers a load until invoked with no arguments. It then passes target to the HtmlSerializer held
 * in owner.tertiary, together with params copied twice: once with the notification builder of
 * provider's current value and once with timeSource's active flag. Both values are read at call
 * time rather than at construction.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
public final class ContentLoader extends Lambda implements ResultSupplier {
    public final ResourceHolder owner;

    public final TypeParameterInfo target;

    public final RequestParams2 params;

    public final Provider2 provider;

    public final ClassTypeHandle timeSource;

    public ContentLoader(ResourceHolder owner, TypeParameterInfo target, RequestParams2 requestParams, Provider2 serializer, ClassTypeHandle timeSource) {
            super(0);
            this.owner = owner;
            this.target = target;
            this.params = requestParams;
            this.provider = serializer;
            this.timeSource = timeSource;
        }

    @Override
    public final Object invoke() {
        HtmlSerializer s = (HtmlSerializer) this.owner.tertiary;
        DeclarationRef newServer = this.provider.current();
        // Stays null when provider has no current value, and is then still passed to the first
        // copy; the trailing int given to each RequestParams2.copy call governs which of its
        // arguments that copy uses.
        NotificationBuilder newNodeName = null;
        if (newServer != null) {
            newNodeName = newServer.getNotificationBuilder();
        }
        return s.load(this.target, RequestParams2.copy(RequestParams2.copy(this.params, 0, false, null, newNodeName, 31), 0, this.timeSource.isActive(), null, null, 59));
    }
}
