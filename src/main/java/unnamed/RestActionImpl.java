package unnamed;

/**
 * Builder of an in-app message action (NameValuePair): the URL and the button are set while the
 * campaign is read, then the action is built from them. The int argument of the constructor is
 * only a marker and is not used.
 */
public final class RestActionImpl {
    public String url;
    public CacheKeyPair button;

    public RestActionImpl(int marker) {
    }
}
