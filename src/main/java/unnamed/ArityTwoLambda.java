/*
 * A two-argument Kotlin function whose behaviour is picked by kind. Kind 0 forwards an int and an
 * ItemState to an IndexedItemHandler. Any other kind launches an OffsetBlock on a ScopeHolder's
 * scope.
 */
package unnamed;


import kotlin.Unit;
public final class ArityTwoLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object receiver;
    public ArityTwoLambda(final int kind, final Object receiver) {
        // The arity of 2 matches the two-argument invoke below.
        super(2);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final int intValue = ((Number)o).intValue();
                final ItemState index = (ItemState)o2;
                ((IndexedItemHandler)this.receiver).handle(intValue, index);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so both arguments must be Numbers and the
            // receiver a ScopeHolder; TRUE is returned right after launch is called.
            default: {
                final float floatValue = ((Number)o).floatValue();
                final float floatValue2 = ((Number)o2).floatValue();
                final ScopeHolder scopeHolder = (ScopeHolder)this.receiver;
                Coroutines.launch(scopeHolder.getScope(), null, 0, new OffsetBlock(scopeHolder, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
            }
        }
    }
}
