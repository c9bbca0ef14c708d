/*
 * Holds a token value and an optional expiry, stored as epoch milliseconds in an immutable Long
 * rather than as a mutable Date. Equality, hashing and the string form all use just these two
 * fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public final class AuthToken implements Serializable {
   public final String tokenValue;
   public final Long expirationTimeMillis;


   public AuthToken(String tokenValue, Date expiration) {
      this.tokenValue = tokenValue;
      Long millis;
      // A null expiration stays null, so such a token equals only another token with the same
      // value whose expiry is also null.
      if(expiration == null) {
         millis = null;
      } else {
         millis = Long.valueOf(expiration.getTime());
      }

      this.expirationTimeMillis = millis;
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof AuthToken)) {
         return false;
      }

      AuthToken token = (AuthToken)other;
      return Objects.equals(this.tokenValue, token.tokenValue) && Objects.equals(this.expirationTimeMillis, token.expirationTimeMillis);
   }

   @Override
   public final int hashCode() {
      String value = this.tokenValue;
      Long expiration = this.expirationTimeMillis;
      Object[] parts = new Object[]{value, expiration};
      return Objects.hash(parts);
   }

   @Override
   public final String toString() {
      ToStringHelper helper = Color2.toStringHelper(this);
      String value = this.tokenValue;
      helper.addObject(value, "tokenValue");
      Long expiration = this.expirationTimeMillis;
      helper.addObject(expiration, "expirationTimeMillis");
      return helper.toString();
   }
}
