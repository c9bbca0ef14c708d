/*
 * Supplies a new ApplicationHolder2 on every get(), wrapping whatever Application the injected
 * context provider returns at that moment.
 */
package unnamed;

import android.app.Application;

public final class ApplicationFactory implements Provider6 {

    public final Provider6 contextProvider;

    public ApplicationFactory(Provider6 provider6) {
        this.contextProvider = provider6;
    }

    @Override
    public final Object get() {
        Application a = (Application) this.contextProvider.get();
        return new ApplicationHolder2(a);
    }
}
