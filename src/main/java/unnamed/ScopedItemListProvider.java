/*
 * Returns a new ScopedItemList on each get, pairing the stored scope with the connection's
 * delegate cast to ItemListBuilder2. A delegate of any other type makes the cast throw
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public final class ScopedItemListProvider
    implements DataSource2
{

    public ScopedItemListProvider(ProxiedConnection proxiedconnection, ScopeModule scopeModule)
    {
        moduleProvider = proxiedconnection;
        scope = scopeModule;
    }

    @Override
    public final Object get()
    {
        return new ScopedItemList(scope, (ItemListBuilder2)moduleProvider.delegate);
    }

    public final ProxiedConnection moduleProvider;
    public final Scope scope;
}
