package unnamed;

public final class ListNode {
   /**
    * A single pool is shared by all nodes.
    */
   public static final MessageValue pool = new MessageValue(new BoundedCache(9));
   public final Scope2 owner;
   public Object value;
   public ListNode next;
   public RequestBuilder6 info;
   public long timestamp;

   public ListNode(Scope2 owner) {
      this.owner = owner;
   }
}
