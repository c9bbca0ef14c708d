package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;


import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.cyratra.android.interstitial.InterstitialActivity;

import java.lang.reflect.Type;

/**
 * One class serves many closures; caseId picks the body, and captured must have the type that case
 * casts to, else ClassCastException.
 */
public final class DispatchLambda2 extends Lambda implements ResultSupplier {

    public final int caseId;
    public final Object captured;

    public DispatchLambda2(int caseId, Object captured)
    {
        super(0);
        this.caseId = caseId;
        this.captured = captured;
    }

    /**
     * Always selects case 8; the defaults5 argument is ignored.
     */
    public DispatchLambda2(Defaults5 defaults5, KotlinType property)
    {
        super(0);
        this.caseId = 8;
        this.captured = property;

    }

    @Override
    public final Object invoke()
    {
        Unit unit = Unit.INSTANCE;
        // Any caseId without its own case below runs the default branch.
        switch (this.caseId) {
            case 1:
                // Supertypes of the class whose member scope created this loader.
                ClassDescriptor classDescriptor = (ClassDescriptor) this.captured;
                return classDescriptor.getTypeConstructor().getSupertypes();
            case 2:
                // Invokes the supplier on every call, so the list reflects its current result.
                Iterable items = (Iterable) ((ResultSupplier) this.captured).invoke();
                return CollectionsKt.toList(items);
            case 3:
                InterstitialActivity activity = (InterstitialActivity) this.captured;
                com.cyratra.android.TBLClassicInterstitialUnit interstitialUnit = com.cyratra.android.interstitial.ViewModelStores.interstitialModel.getWebDrawingEngine();
                if (interstitialUnit != null) {
                    interstitialUnit.getInterstitialListener();
                }
                // The activity finishes whether or not an interstitial unit exists.
                activity.finish();
                return unit;
            case 12:
                // Next free id of a type registry (AppDataManager kind 17 passes its counter): 0, 1,
                // 2, ... in the order the types are first asked for.
                return Integer.valueOf(((java.util.concurrent.atomic.AtomicInteger) this.captured).getAndIncrement());
            case 8:
                // The lazily computed type of the captured type, with its wrappers removed.
                return ((KotlinType) this.captured).unwrap();
            default:
                String scheme = "app://";
                String packageName = ((ads_mobile_sdk.ff3) this.captured).b.getPackageName();
                return scheme + packageName;
        }
    }
}
