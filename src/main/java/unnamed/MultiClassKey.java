/*
 * Key made of up to three classes and compared by value. first and second must be non-null for
 * equals and hashCode to work, while third may be null.
 */
package unnamed;

public final class MultiClassKey {
   public Class first;
   public Class second;
   public Class third;

   public MultiClassKey(Class first, Class second, Class third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      }
      if(obj != null) {
         // Requires exactly this class, so no other type of object is ever equal.
         if(MultiClassKey.class == obj.getClass()) {
            MultiClassKey other = (MultiClassKey)obj;
            if(!this.first.equals(other.first)) {
               return false;
            }
            if(!this.second.equals(other.second)) {
               return false;
            }
            // third is compared with a helper, and the null check in hashCode below shows that
            // third may be null.
            if(!ResultUtils.areEqual(this.third, other.third)) {
               return false;
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int result = this.first.hashCode() * 31;
      // The hash is (31·h(first) + h(second))·31 + h(third), with h(third) taken as 0 when third
      // is null.
      int combined = (this.second.hashCode() + result) * 31;
      Class third = this.third;
      return combined + (third != null ? third.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "MultiClassKey{first=" + this.first + ", second=" + this.second + "}";
   }

   /**
    * This constructor leaves all fields null, so equals and hashCode throw until first and second
    * are assigned. The fields are public and mutable, so changing one after the key is put into a
    * hash map changes its hash.
    */
   public MultiClassKey() {}
}
