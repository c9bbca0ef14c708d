/*
 * Flow controller that keeps a FlowState for each stream under a key of its own, starting with one
 * for the connection stream, plus a FlowMonitor for inbound flow. updateDependencyTree edits the
 * priority tree held in reader: it finds or creates states for the child and parent ids, moves the
 * child under the parent, then trims idle states to reader.maxStates. isChannelWritable and
 * writableWindow read the owner channel's outbound buffer, so owner must be set before
 * writableWindow runs, while isChannelWritable just returns false until then.
 */
package unnamed;

import java.util.ArrayList;

public final class Http2Connection implements FlowController {
    public static final int NO_FLAGS;
    /**
     * Set after construction; writableWindow dereferences it with no null check.
     */
    public ChannelContext owner;
    /**
     * Copied into the connection FlowState at construction; 65535 is the HTTP/2 default initial
     * window size.
     */
    public int windowSize = 65535;
    public final Session session;
    public final PriorityTree reader;
    public final PropertyKey streamMap;
    public final FlowState outboundFlow;
    public final FlowMonitor inboundFlow;

    static {
        NO_FLAGS = 0;
        io.netty.util.internal.logging.InternalLoggerFactory.getInstance(Http2Connection.class.getName());
    }

    public Http2Connection(Session session, PriorityTree reader) {
        this.session = session;
        this.reader = reader;
        // A fresh key, so the FlowState stored on each stream cannot clash with other properties
        // on the session's streams.
        this.streamMap = session.newKey();
        Stream connectionStream;
        this.outboundFlow = new FlowState(this, connectionStream = session.connectionStream);
        // Lets state(connectionStream) return outboundFlow.
        connectionStream.setProperty(this.streamMap, this.outboundFlow);
        this.inboundFlow = new FlowMonitor(this);
        this.outboundFlow.window = this.windowSize;
        StreamListener listener = new StreamListener(this);
        session.listeners.add(listener);
    }

    public final void requireMonitor() {
        this.inboundFlow.getClass();
    }

    public final boolean isChannelWritable() {
        ChannelContext owner = this.owner;
        // True only when an owner is set, its channel has an outbound buffer, and that buffer's
        // unwritable count is zero.
        if (owner != null) {
            OutboundBuffer buffer = ((BaseChannel) owner.channel()).unsafe.outboundBuffer;
            if (buffer != null && buffer.unwritable == 0) {
                return true;
            }
        }
        return false;
    }

    public final FlowState state(Stream stream) {
        return (FlowState) stream.getProperty(this.streamMap);
    }

    public final void updateDependencyTree(int childId, int parentId, short weight, boolean exclusive) {
        PriorityTree reader = this.reader;
        io.netty.util.collection.IntObjectMap states = reader.states;
        io.netty.util.collection.IntObjectMap lookup = reader.states;
        PropertyKey stateKey = reader.stateKey;
        int maxStates = reader.maxStates;
        StateQueue idleQueue = reader.idleQueue;
        Session session = reader.session;
        // A live stream carries its PriorityState as a property; an id without a stream is looked
        // up in the states map instead.
        Stream child = session.stream(childId);
        PriorityState childState;
        if (child != null) {
            childState = (PriorityState) child.getProperty(stateKey);
        } else {
            childState = (PriorityState) lookup.get(childId);
        }
        if (childState == null) {
            // With maxStates zero no state may be created, so the call returns leaving the tree
            // unchanged.
            if (maxStates == 0) {
                return;
            }
            childState = new PriorityState(reader, childId);
            // New states join the idle queue, which the loop at the end trims back to maxStates.
            idleQueue.add(childState);
            states.put(childId, childState);
        }
        Stream parent = session.stream(parentId);
        PriorityState parentState;
        if (parent != null) {
            parentState = (PriorityState) parent.getProperty(stateKey);
        } else {
            parentState = (PriorityState) lookup.get(parentId);
        }
        int noExtra = 0;
        if (parentState == null) {
            if (maxStates == 0) {
                return;
            }
            parentState = new PriorityState(reader, parentId);
            idleQueue.add(parentState);
            states.put(parentId, parentState);
            ArrayList events = new ArrayList<>(1);
            // A parent id with no state is first hung non-exclusively under the root, and
            // listeners hear of that move.
            reader.root.takeChild(null, parentState, false, events);
            reader.notifyParentChanged(events);
        }
        if (childState.activeCount != 0) {
            PriorityState oldParent = childState.parent;
            if (oldParent != null) {
                // An active child's weight counts in its current parent's queuedWeights, so only
                // the change is applied; weight 16 to 32 adds 16.
                oldParent.queuedWeights += (long) (weight - childState.weight);
            }
        }
        childState.weight = weight;
        // Nothing moves if the child already sits under this parent, unless exclusive is set and
        // the parent has children besides it.
        if (parentState != childState.parent || exclusive && parentState.children.size() != 1) {
            PriorityState ancestor = parentState.parent;
            ArrayList events;
            // if the new parent descends from the child, it is first moved up to the child's parent
            while (true) {
                if (ancestor == null) {
                    int extra = exclusive ? parentState.children.size() : noExtra;
                    events = new ArrayList<>(extra + 1);
                    break;
                }
                if (ancestor != childState) {
                    ancestor = ancestor.parent;
                    continue;
                }
                int size;
                if (exclusive) {
                    size = parentState.children.size();
                } else {
                    size = 0;
                }
                size += 2;
                events = new ArrayList<>(size);
                // Without this step the child would be placed under its own descendant, forming a
                // cycle.
                childState.parent.takeChild(null, parentState, false, events);
                break;
            }
            parentState.takeChild(null, childState, exclusive, events);
            reader.notifyParentChanged(events);
        }
        // Polls the idle queue until at most maxStates remain, detaching each state from its
        // parent and the map; maxStates 3 with 5 queued removes 2.
        while (idleQueue.size() > maxStates) {
            PriorityState removed = (PriorityState) idleQueue.poll();
            removed.parent.removeChild(removed);
            states.remove(removed.streamId);
        }
    }

    public final int writableWindow() {
        // With high water mark 65536, 60000 bytes pending and low water mark 16384, remaining is
        // 5536, usable is raised to 32768, and a window of 65535 gives 32768.
        int window = this.outboundFlow.window;
        OutboundBuffer buffer = ((BaseChannel) this.owner.channel()).unsafe.outboundBuffer;
        long writable = 0L;
        if (buffer != null) {
            long remaining = buffer.channel.config().waterMark.high - buffer.totalPendingSize;
            if (remaining > 0L && buffer.unwritable == 0) {
                writable = remaining;
            }
        }
        int bytes = (int) Math.min(2147483647L, writable);
        // A positive amount is raised to at least the larger of the low water mark and 32768; zero
        // stays zero, so a full or unwritable buffer yields 0.
        int usable = bytes > 0 ? Math.max(bytes, Math.max(this.owner.channel().config().waterMark.low, 32768)) : 0;
        return Math.min(window, Math.min(this.outboundFlow.window, usable));
    }
}
