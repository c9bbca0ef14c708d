/*
 * Builds the text reporting that an identity could not be persisted because it is past expiry,
 * naming the identity, source, priority and expiry.
 */
package unnamed;

import java.util.Date;

public final class PersistIdentityFailure implements ResultSupplier {
   public final String identityId;
   public final String source;
   public final Integer priority;
   public final Date expiry;

   public PersistIdentityFailure(String identityId, String source, Integer priority, Date expiry) {
      this.identityId = identityId;
      this.source = source;
      this.priority = priority;
      this.expiry = expiry;
   }

   @Override
   public final Object invoke() {
      Object value = this.priority;
      Object priorityText = value;
      // A null priority reads as "Lowest" and a null expiry as "Never". For example, identity a,
      // source s, priority 3 and no expiry give "...expiry for a: s - priority 3; expires Never".
      if (value == null) {
         priorityText = "Lowest";
      }

      value = this.expiry;
      Object expiryText = value;
      if (value == null) {
         expiryText = "Never";
      }

      StringBuilder builder = new StringBuilder("Unable to persist identity due to being past expiry for ");
      builder.append(this.identityId);
      builder.append(':');
      builder.append(' ');
      builder.append(this.source);
      builder.append(" - priority ");
      builder.append(priorityText);
      builder.append("; expires ");
      builder.append(expiryText);
      return builder.toString();
   }
}
