/*
 * Keeps a tree of Subscriber2 nodes built from lists of EventRecord and dispatches events through
 * the root's children. registerAll rebuilds a timestamp-keyed map of subscriber buckets, reusing
 * matching nodes along the existing chain, and can deliver every bucket afterwards. post runs both
 * delivery passes with the dispatching flag set. Unsubscribe and flush requests made in that
 * window are stored in the deferred list and pending flags, and post applies them once dispatch
 * ends.
 */
package unnamed;

import java.util.List;

public final class EventBus
{
	public boolean dispatching;

	public boolean pendingUpdate;

	public boolean pendingClear;

	public boolean pendingRemoval;

	public final Timeline host;

	public final ObjectList deferred;

	public final SubscriberGroup subscribers;

	public final LongKeyHashMap subscriberMap;

	public EventBus(Timeline host)
	{
		this.host = host;
		deferred = new ObjectList();
		subscribers = new SubscriberGroup();
		subscriberMap = new LongKeyHashMap(10);
	}

	public final void registerAll(long timestamp, List list, boolean z)
	{
		LongKeyHashMap subscriberMap;
		long[] control;
		// Clears the map in place so its arrays are reused. size is zeroed here, control words and
		// values are reset below, and growthLeft is recomputed from capacity; the shared empty
		// array is left alone since it has no slots.
		subscriberMap = this.subscriberMap;
		subscriberMap.size = 0;
		control = subscriberMap.control;
		// Mark every control byte empty, then restore the sentinel byte
		if(control != ArrayDefaults.EMPTY_LONG_ARRAY) {
			ArrayUtilsKt.fillLongs(control, -9187201950435737472l);
			long[] control1;
			int bucketMask;
			int index;
			long word;
			long mask;
			control1 = subscriberMap.control;
			bucketMask = subscriberMap.bucketMask;
			index = bucketMask >> 3;
			word = control1[index];
			// Picks the byte for slot bucketMask: bucketMask >> 3 selects the word and (bucketMask
			// & 7) * 8 the bit offset, so bucketMask 15 sets the top byte of word 1.
			mask = 255L << ((bucketMask & 7) << 3);
			control1[index] = ~mask & word | mask;
		}
		java.util.Arrays.fill((Object [])subscriberMap.values, 0, subscriberMap.bucketMask, (Object)null);
		subscriberMap.growthLeft = ArrayDefaults.capacityFor(subscriberMap.bucketMask) - subscriberMap.size;
		int size = list.size();
		SubscriberGroup subscribers = this.subscribers;
		// first stays 1 while each active record matches a child of the current node; after the
		// first miss every later record gets a new node.
		int first = 1;
		SubscriberGroup currentGroup = subscribers;
		for(int i = 0; i < size; i++) {
			EventRecord record = (EventRecord)list.get(i);
			if(!record.active) {
				continue;
			}
			// Each active record receives a fresh SubscriptionCallback, whether its node is reused
			// or new.
			record.subscription = new SubscriptionCallback(0, this, record);
			Object bucket;
			Subscriber2 subscriber;
			found: {
				// Reuse a matching child while the existing chain still lines up
				if(first != 0) {
					NodeStack nodes = currentGroup.nodes;
					Object[] items = nodes.items;
					int n = nodes.size;
					int j = 0;
					Object o;
					for(;; ++j) {
						if(j >= n) {
							o = null;
							break;
						}
						o = items[j];
						if(((Subscriber2)o).record.equals(record)) {
							break;
						}
					}
					subscriber = (Subscriber2)o;
					if(subscriber != null) {
						// A reused node is marked pending and filed under the timestamp just like
						// a new one.
						subscriber.pending = true;
						subscriber.lastSeen.setTimestamp(timestamp);
						bucket = subscriberMap.get(timestamp);
						if(bucket == null) {
							bucket = new ObjectList();
							subscriberMap.put(timestamp, bucket);
						}
						((ObjectList)bucket).add(subscriber);
						break found;
					}
					first = 0;
				}
				subscriber = new Subscriber2(record);
				subscriber.lastSeen.setTimestamp(timestamp);
				bucket = subscriberMap.get(timestamp);
				if(bucket == null) {
					bucket = new ObjectList();
					subscriberMap.put(timestamp, bucket);
				}
				((ObjectList)bucket).add(subscriber);
				currentGroup.nodes.add(subscriber);
			}
			// Descending into the node means each record nests under the previous one, forming a
			// chain.
			currentGroup = subscriber;
		}
		if(z) {
			// Walk the occupied slots group by group and deliver each bucket
			long[] slotsKeys = subscriberMap.slots;
			Object[] slotValues = subscriberMap.values;
			long[] control2 = subscriberMap.control;
			final int lastGroup = -2 + control2.length;
			if(lastGroup >= 0) {
				int group = 0;
				for(;; ++group) {
					long word = control2[group];
					// Skips a group whose eight control bytes are all empty or deleted; only bytes
					// below 128 (occupied) keep their high bit clear here.
					if((~word << 7 & word & (-9187201950435737472l)) != -9187201950435737472l) {
						final int limit;
						long key;
						ObjectList list1;

						// limit is 8 for earlier groups and 7 for the last one: when group equals
						// lastGroup, ~0 >>> 31 is 1.
						limit = 8 - (~(group - lastGroup) >>> 31);
						for(int k = 0; k < limit; k++) {
							if((word & 255l) < 128l) {
								int slot = (group << 3) + k;
								key = slotsKeys[slot];
								list1 = (ObjectList)slotValues[slot];
								NodeStack nodes = subscribers.nodes;
								Object[] items = nodes.items;
								int m = nodes.size;
								for(int n = 0; n < m; n++) {
									((Subscriber2)items[n]).deliver(key, list1);
								}
							}
							word >>= 8;
						}
						if(limit != 8) {
							break;
						}
					}
					if(group == lastGroup) {
						break;
					}
				}
			}
		}
	}

	public final boolean post(Event2 event, boolean ready)
	{
		SubscriberGroup subscribers;
		NodeStack nodes;
		boolean delivered;
		subscribers = this.subscribers;
		nodes = subscribers.nodes;
		// When the root rejects the event, post returns false before any flag is touched.
		if(!subscribers.accepts((EventTarget)event.target, host, event, ready)) {
			return false;
		}
		delivered = true;
		dispatching = true;
		boolean anyDelivered = false;
		Object[] items = nodes.items;
		int n = nodes.size;
		// Every child's tryDeliver is called; anyDelivered ends true if any of them returned true.
		for(int j = 0; j < n; j++) {
			if(!(((Subscriber2)items[j]).tryDeliver(event, ready)) && anyDelivered == false) {
				anyDelivered = false;
			}
			else {
				anyDelivered = true;
			}
		}
		boolean anyCanDeliver = false;
		Object[] items2 = nodes.items;
		n = nodes.size;
		// A second full pass, run after all tryDeliver calls, records whether any child can
		// deliver.
		for(int m = 0; m < n; m++) {
			if(!(((Subscriber2)items2[m]).canDeliver(event)) && anyCanDeliver == false) {
				anyCanDeliver = false;
			}
			else {
				anyCanDeliver = true;
			}
		}
		subscribers.complete(event);
		if(anyCanDeliver != false || anyDelivered != false) {
			delivered = true;
		}
		else {
			delivered = false;
		}
		dispatching = false;
		// dispatching is already false, so the replayed unsubscribe and flush calls act at once
		// instead of deferring again; removals run before the flush and the clear.
		if(pendingRemoval) {
			pendingRemoval = false;
			ObjectList deferred;
			deferred = this.deferred;
			n = deferred.size;
			for(int k = 0; k < n; k++) {
				unsubscribe((EventRecord)deferred.get(k));
			}
			deferred.clear();
		}
		if(pendingUpdate) {
			pendingUpdate = false;
			flush();
		}
		if(pendingClear) {
			pendingClear = false;
			subscribers.nodes.clear();
		}
		return delivered;
	}

	public final void flush()
	{
		// During dispatch only a flag is set, and post calls flush again when it finishes.
		if(dispatching) {
			pendingUpdate = true;
			return;
		}
		SubscriberGroup subscribers;
		NodeStack nodes;
		Object[] items;
		int n;
		subscribers = this.subscribers;
		nodes = subscribers.nodes;
		items = nodes.items;
		n = nodes.size;
		for(int j = 0; j < n; j++) {
			((Subscriber2)items[j]).release();
		}
		// With a clear pending, nodes are released but the list is kept for post to clear.
		if(pendingClear) {
			pendingClear = true;
			return;
		}
		subscribers.nodes.clear();
	}

	public final void unsubscribe(EventRecord record)
	{
		SubscriberGroup subscribers;
		ObjectList queue;
		// Records passed in during dispatch are replayed in order by post.
		if(dispatching) {
			pendingRemoval = true;
			deferred.add(record);
			return;
		}
		subscribers = this.subscribers;
		queue = subscribers.queue;
		queue.clear();
		// Depth-first walk using the queue as a stack: matching children are removed and released
		// with their subtree left unvisited, non-matching ones are pushed, and i moves on only
		// past kept children.
		queue.add(subscribers);
		while(queue.isNotEmpty()) {
			SubscriberGroup group = (SubscriberGroup)queue.removeAt(queue.size - 1);
			int i = 0;
			while(true) {
				NodeStack nodes = group.nodes;
				int size = nodes.size;
				if(i >= size) {
					break;
				}
				Subscriber2 subscriber = (Subscriber2)nodes.items[i];
				if(!subscriber.record.equals(record)) {
					queue.add(subscriber);
					i++;
				}
				else {
					group.nodes.remove(subscriber);
					subscriber.release();
				}
			}
		}
	}
}
