/*
 * A pooled singly linked node holding a value, a Netty ChannelPromise and a timestamp. Instances
 * come from the shared pool, which hands each one its recycle handle.
 */
package unnamed;

public final class ListNode {
   public static final io.netty.util.internal.ObjectPool pool = io.netty.util.internal.ObjectPool.newPool(ListNode::new);
   public final io.netty.util.internal.ObjectPool.Handle owner;
   public Object value;
   public ListNode next;
   public io.netty.channel.ChannelPromise info;
   public long timestamp;

   public ListNode(io.netty.util.internal.ObjectPool.Handle owner) {
      this.owner = owner;
   }
}
