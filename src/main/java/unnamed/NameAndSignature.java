/*
 * An immutable pair of a Name and a signature string with value equality, so it can serve as a map
 * or set key.
 */
package unnamed;

public final class NameAndSignature {
   public final Name name;
   public final String signature;

   public NameAndSignature(Name name, String signature) {
      this.name = name;
      this.signature = signature;
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.appendWithSuffix(new StringBuilder("NameAndSignature(name=").append(this.name).append(", signature="), this.signature, ')');
   }

   @Override
   public final int hashCode() {
      // The hash is 31 times the name's hash plus the signature's hash, and equals compares the
      // same two fields. Neither field may be null, since both methods dereference them.
      int result = this.name.hashCode() * 31;
      return this.signature.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NameAndSignature) {
            NameAndSignature that = (NameAndSignature)other;
            if (this.name.equals(that.name) && this.signature.equals(that.signature)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
