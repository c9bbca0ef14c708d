/*
 * Function reference to LoaderJsDefaults.defaultFetch, which takes a String and returns a byte
 * array, bound to MobileLoaderJsManager.loaderDefaults.
 */
package unnamed;

public final class DefaultFetchFunctionReference implements FunctionDelegating {
    @Override
    public final CallableFunction getFunctionDelegate() {
        // A new reference is built on every call, so equals and hashCode compare delegates by
        // value rather than by identity.
        return new FunctionReference2(
                1,
                MobileLoaderJsManager.loaderDefaults,
                LoaderJsDefaults.class,
                "defaultFetch",
                "defaultFetch(Ljava/lang/String;)[B",
                0
        );
    }

    @Override
    public final boolean equals(Object object) {
        // Two instances are equal only when their delegate references are equal. Within this class
        // that reduces to whether the bound receiver matches.
        if (object instanceof DefaultFetchFunctionReference) {
            return getFunctionDelegate().equals(((FunctionDelegating) object).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
