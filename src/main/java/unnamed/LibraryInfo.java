/*
 * Value type pairing a bom string with a libraries list and an external dependencies list.
 * Equality, hashing and toString each use all three fields. equals and hashCode call methods on
 * every field, so a null field makes them throw.
 */
package unnamed;

import java.util.List;

public final class LibraryInfo {
   public final String bom;
   public final List libraries;
   public final List externalDependencies;

   public LibraryInfo(String bom, List libraries, List external) {
      this.bom = bom;
      this.libraries = libraries;
      this.externalDependencies = external;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity case skips the field comparison and returns true further down.
      if(this != other) {
         if(other instanceof LibraryInfo) {
            LibraryInfo info = (LibraryInfo)other;
            if(this.bom.equals(info.bom) && this.libraries.equals(info.libraries)
                  && this.externalDependencies.equals(info.externalDependencies)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The bom hash is scaled by 31 and passed to HashCodes.mix together with libraries. The
      // external list hash is then added with no further multiply.
      int result = this.bom.hashCode() * 31;
      int combined = HashCodes.mix(this.libraries, result, 31);
      return this.externalDependencies.hashCode() + combined;
   }

   @Override
   public final String toString() {
      // The text starts with "Info(" rather than the class name.
      StringBuilder sb = new StringBuilder("Info(bom=");
      StringBuilder sb1 = sb.append(this.bom).append(", libraries=").append(this.libraries).append(", external=");
      return StringHelper.appendAndClose(sb1, this.externalDependencies, ")");
   }
}
