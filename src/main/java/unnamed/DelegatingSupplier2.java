/*
 * Runs one of seven actions chosen by kind on target and argument, casting both to the types that
 * action needs. Kinds 0 and 2 to 4 forward to static helpers, 1 starts a per-lifecycle periodical
 * task, 5 formats an error text and any other kind runs a database action.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.work.impl.WorkDatabase;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdController$apsAdListenerInternal$1;

import java.util.LinkedHashMap;

import tv.melsadex.sdk.core.visibility.AssetVisibilityHandler;
import tv.melsadex.sdk.utils.PeriodicalTask;

public final class DelegatingSupplier2 implements ResultSupplier {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelegatingSupplier2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ApsAdController$apsAdListenerInternal$1.e((ApsAdController) target, (ApsAd) argument);
            case 1:
                // Keeps one PeriodicalTask per lifecycle provider in the handler's map, creating
                // it on first use and reusing it on later calls for the same provider.
                AssetVisibilityHandler handler = (AssetVisibilityHandler) target;
                LifecycleProvider provider = (LifecycleProvider) argument;

                LinkedHashMap tasks = handler.c;
                if (!tasks.containsKey(provider)) {
                    tasks.put(provider, new PeriodicalTask(new LazyTask(1, handler)));
                }

                PeriodicalTask task = (PeriodicalTask) tasks.get(provider);
                // a() runs only when the map holds a non-null task for the provider.
                if (task != null) {
                    task.a();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                return CreatePublicKeyCredentialController.$r8$lambda$7Pbaj8QY0qWYXijdVr1avx6m7cE((CreatePublicKeyCredentialController) target, (CreateKeyResult) argument);
            case 3:
                return CredentialProviderBeginSignInController.$r8$lambda$XYSM6gKR0lvMg_lQxjkap1gMtlI((CredentialProviderBeginSignInController) target, (ValueHolder15) argument);
            case 4:
                return CredentialProviderCreatePasswordController.$r8$lambda$yMEaevrdl94wqkNKbqT2jBvE_nI((CredentialProviderCreatePasswordController) target, (CharSequenceBase) argument);
            case 5:
                // E.g. target "404" and argument "not found" give "Got error (404): not found".
                return StringJoiner2.concat("Got error (", (String) target, "): ", (String) argument);
            default:
                // Every kind above 5 or below 0 lands here.
                return ((DatabaseQueryAction) target).invoke((WorkDatabase) argument);
        }
    }
}
