/*
 * Zero-argument Kotlin lambda that, when invoked, gets the seek executor from the owner's
 * component, seeks it to the captured position, and returns Unit.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
public final class DelayedSeekAction extends Lambda implements ResultSupplier {
    public final SeekHost owner;
    public final long positionUs;

    public DelayedSeekAction(SeekHost owner,long positionUs){
        super(0);
        this.owner = owner;
        this.positionUs = positionUs;
    }

    @Override
    public final Object invoke(){
        // The executor is looked up at each invoke, not at construction.
        SeekExecutor delayedSeekExec = this.owner.component.get().getSeekExecutor();

        delayedSeekExec.seekTo(this.positionUs);

        return Unit.INSTANCE;
    }
}
