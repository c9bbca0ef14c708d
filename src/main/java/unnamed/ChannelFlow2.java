/*
 * Base of a flow that fuses its element context, buffer capacity and overflow setting with new
 * requests, and collects by producing into a channel. fuse merges a new request into these three
 * values and returns either this instance or a copy from withContextAndCapacity. collect runs a
 * coroutine scope, and produceChannel starts a Store that reads a channel built from the capacity
 * and overflow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import com.google.common.util.concurrent.Futures;

public abstract class ChannelFlow2 implements FusableFlow {
    public final ElementContext context;
    public final int capacity;
    public final int onBufferOverflow;

    public abstract Object collectTo(ExtendedEvents n4, Continuation continuation);

    public abstract ChannelFlow2 withContextAndCapacity(ElementContext elementContext, int i, int i2);

    public ChannelFlow2(ElementContext eoy, int i, int i3) {
        this.context = eoy;
        this.capacity = i;
        this.onBufferOverflow = i3;
    }

    public Flags2 getEmptyFlow() {
        return null;
    }

    @Override
    public final Flags2 fuse(ElementContext eoy, int i, int i3) {
        ElementContext context = this.context;
        ElementContext combined = eoy.plus(context);
        int onBufferOverflow = this.onBufferOverflow;
        int capacity = this.capacity;
        // With overflow 1 the capacities are merged and the current overflow is kept; any other
        // overflow replaces both values.
        if (i3 == 1) {
            // -3 and -2 are special capacity markers; other capacities are summed
            if (capacity != -3) {
                if (i != -3) {
                    if (capacity != -2) {
                        if (i != -2) {
                            i += capacity;
                            if (i < 0) {
                                i = Integer.MAX_VALUE;
                            }
                        } else {
                            i = capacity;
                        }
                    }
                } else {
                    i = capacity;
                }
            }
            i3 = onBufferOverflow;
        }
        // When nothing changed this same instance is returned, and no copy is made.
        if (StringUtils3.areEqual(combined, context) && i == capacity && i3 == onBufferOverflow) {
            return this;
        }
        return withContextAndCapacity(combined, i, i3);
    }

    public String describe() {
        return null;
    }

    @Override
    public Object collect(Session2 session2, Continuation continuation) {
        Object coroutineScope = CoroutineScopes.coroutineScope(new ChannelFlowCollectBlock(session2, this, null, 0), continuation);
        // The suspension marker is passed back unchanged, and a finished scope yields Unit.
        if (coroutineScope == SuspendState.COROUTINE_SUSPENDED) {
            return coroutineScope;
        }
        return Unit.INSTANCE;
    }

    public ProducerChannel produceChannel(CoroutineScope2 anVar) {
        int capacity = this.capacity;
        // -3 becomes -2 when the channel is created.
        int channelCapacity = capacity == -3 ? -2 : capacity;
        ChannelFlowProduceBlock produceBlock = new ChannelFlowProduceBlock(this, null, 0);
        ChannelBuffer channel = RangeUtils.createChannel(channelCapacity, this.onBufferOverflow, null, 4);
        ElementContext scopeContext = Futures.addDefaultElement(anVar, this.context);
        Store store = new Store(scopeContext, channel);
        store.start(3, store, produceBlock);
        return store;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList<>(4);
        String str = describe();
        if (str != null) {
            arrayList.add(str);
        }
        EmptyElementContext emptyContext = EmptyElementContext.INSTANCE;
        ElementContext context = this.context;
        if (context != emptyContext) {
            arrayList.add("context=" + context);
        }
        // Values equal to the defaults (-3 capacity, overflow 1, the empty context) are left out,
        // giving e.g. "Name[context=X, capacity=5]".
        if (this.capacity != -3) {
            arrayList.add("capacity=" + this.capacity);
        }
        if (this.onBufferOverflow != 1) {
            arrayList.add("onBufferOverflow=".concat(ParcelUtils2.describeOverflow(this.onBufferOverflow)));
        }
        return CommonHelpers2.appendStringAndChar(new StringBuilder(getClass().getSimpleName()).append('['),
                CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null), ']');
    }
}
