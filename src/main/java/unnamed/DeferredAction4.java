/*
 * Zero-argument lambda whose kind picks one of two deferred actions, with the three stored objects
 * as that branch's inputs. Kind 0 builds a ResolvedAction and pairs it with the scope context's
 * builtInsName in a DeferredResult. Any other kind passes a view and an event to the tracker's
 * entries and then to the tracker's f, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import java.util.Collection;
import kotlin.Unit;

public final class DeferredAction4 extends Lambda implements
        ResultSupplier {
    public final int kind;
    public final Object first, second, third;

    public DeferredAction4(int kind, Object first, Object second, Object third) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                ActionScope scope = (ActionScope)first;
                FieldMemberWrapper member = (FieldMemberWrapper)second;
                ValueProvider argumentsSupplier = (ValueProvider)third;
                BuiltInsName deferred = ((TypeContext)scope.state.context).builtInsName;
                ResolvedAction resolvedAction = new ResolvedAction(scope, member,
                        argumentsSupplier);
                return new DeferredResult(deferred, resolvedAction);
            }

        default: {
            ads_mobile_sdk.is1 viewTracker = (ads_mobile_sdk.is1)first;
            View v = (View)second;
            ads_mobile_sdk.ty0 event = (ads_mobile_sdk.ty0)third;
            // Entries whose f flag is true are skipped, and every other entry receives the same
            // view and event.
            for (ads_mobile_sdk.ba entry : (Collection<ads_mobile_sdk.ba>) viewTracker.e.values()) {
                if (entry.f) continue;
                entry.b.a(v, event);
            }
            viewTracker.f.a(v, event);
            return Unit.INSTANCE;
        }
        }
    }
}
