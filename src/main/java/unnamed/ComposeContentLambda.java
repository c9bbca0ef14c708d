/*
 * A Compose lambda of arity two whose body is chosen by the arity field, which the constructor
 * used sets. Arity 0 passes the stored scope, holder and content block to ComposeRunner.compose,
 * or calls R when O returns false. Arity 1 caches a RememberedLambda built from the content block
 * and two functions, rebuilds it when any of them changes, and lays it out with a FillElement.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.FillElement;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public final int arity;
    public final Object first;
    public final Object second;
    public final ContentBlock content;

    public ComposeContentLambda(ComposeScope scope, Holder holder, ContentBlock content) {
        super(2);
        this.arity = 0;
        this.first = scope;
        this.second = holder;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        Composer composer;
        int intValue;
        Function2 function2;
        Function3 function3;
        switch (this.arity) {
            case 0:
                composer = (Composer) composerObj;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                intValue = ((Number) changedFlags).intValue();
                // If the low two bits of changedFlags equal 2, force is false; any other value,
                // such as 0 or 3, makes it true.
                boolean force = (intValue & 3) != 2;
                if (composerImpl.O(intValue & 1, force)) {
                    ComposeRunner.compose((ComposeScope) this.first, (Holder) this.second, this.content, composerImpl, 0);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerObj;
                intValue = ((Number) changedFlags).intValue();
                // When the low bits equal 2 and A returns true, the body is skipped: R is called
                // and nothing is laid out.
                if ((intValue & 3) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.A()) {
                        skippingComposer.R();
                        return Unit.INSTANCE;
                    }
                }
                function3 = (Function3) this.second;
                function2 = (Function2) this.first;
                FillElement fillElement = androidx.compose.foundation.layout.b.a;
                ComposerImpl activeComposer = (ComposerImpl) composer;
                activeComposer.X(-1028159188);
                // The cached lambda is rebuilt when f reports a change in any of the three inputs,
                // or when L returns AdCallback.EMPTY; otherwise the stored instance is passed to
                // layout again.
                boolean inputsChanged = activeComposer.f(this.content) | activeComposer.f(function2) | activeComposer.f(function3);
                Object remembered = activeComposer.L();
                if (inputsChanged || remembered == AdCallback.EMPTY) {
                    remembered = new RememberedLambda(this.content, function2, function3);
                    activeComposer.f0(remembered);
                }
                activeComposer.p(false);
                ViewUtils3.layout(fillElement, (Function2) remembered, activeComposer, 6);
                return Unit.INSTANCE;
        }
    }

    /**
     * In the arity 1 form, first holds the Function2 and second holds the Function3, and invoke
     * casts them back in that order.
     */
    public ComposeContentLambda(ContentBlock content, Function2 function2, Function3 function3) {
        super(2);
        this.arity = 1;
        this.content = content;
        this.first = function2;
        this.second = function3;
    }
}
