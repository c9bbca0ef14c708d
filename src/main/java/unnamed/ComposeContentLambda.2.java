/*
 * A two-argument Compose function whose kind field picks the branch. Kind 0 is set by the scope
 * constructor and kind 1 by the host constructor. Both branches render the stored content with the
 * composer given as the first argument and return Unit.
 */
package unnamed;

public final class ComposeContentLambda extends LambdaBase implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final Object target;
    public final ComposableContent content;

    public ComposeContentLambda(ComposeScope scope, ComposableContent content, int flags) {
        super(2);
        this.kind = 0;
        this.target = scope;
        this.content = content;
    }

    public ComposeContentLambda(ComposeHost host, ComposableContent content) {
        super(2);
        this.kind = 1;
        this.target = host;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result;
        switch(this.kind) {
            case 0:
                Composer2 composer = (Composer2)composerArg;
                Number changed = (Number)changedArg;
                changed.intValue();
                // Kind 0 reads the changed argument but ignores it, and always passes
                // spreadBits(1) in its place.
                ComposeViewHelper.compose((ComposeScope)this.target, this.content, composer, RuntimeHelpers.spreadBits(((int)1)));
                result = UnitValue.INSTANCE;
                return result;
            default:
                composer = (Composer2)composerArg;
                changed = (Number)changedArg;
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // whole group is skipped instead of composing host.state with the content.
                if (((changed.intValue() & 3) == 2) && ((ComposerEngine) composer).isSkipping()) {
                    ((ComposerEngine) composer).skipToGroupEnd();
                } else {
                    HostComposer.compose(((ComposeHost) this.target).state, this.content, composer, 0);
                }
                result = UnitValue.INSTANCE;
                return result;
        }
    }
}
