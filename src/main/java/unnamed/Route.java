/*
 * Immutable route value holding a required match, an optional action and filter config overrides,
 * with value-based equality, hashing and text form.
 */
package unnamed;

import kotlin.collections.EmptyList;

public final class Route {
   public final RouteMatch routeMatch;
   public final RouteAction routeAction;
   public final EmptyList filterConfigOverrides;

   public Route(RouteMatch routeMatch, RouteAction routeAction,
                EmptyList filterConfigOverrides) {
      if (routeMatch == null) {
         // the helper always throws
         Failures.throwNullPointer("Null routeMatch");
         throw null;
      }
      this.routeMatch = routeMatch;
      this.routeAction = routeAction;
      this.filterConfigOverrides = filterConfigOverrides;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof Route)) {
         return false;
      }
      Route route = (Route) obj;
      // routeAction may be null, and two null actions are equal; the overrides are compared with
      // RegistroUtils.mapEquals.
      return this.routeMatch.equals(route.routeMatch)
              && ((this.routeAction == null) ? (route.routeAction == null)
              : this.routeAction.equals(route.routeAction))
              && RegistroUtils.mapEquals(route.filterConfigOverrides, this.filterConfigOverrides);
   }

   @Override
   public final int hashCode() {
      // Mixes the three hashes with the multiplier 1000003: h = (match ^ 1000003) * 1000003, then
      // (h ^ action) * 1000003, then XOR with the overrides hash. A null action counts as 0, which
      // agrees with equals treating two null actions as equal.
      int hashCode = (this.routeMatch.hashCode() ^ 1000003) * 1000003;
      RouteAction routeAction = this.routeAction;
      return this.filterConfigOverrides.hashCode()
              ^ (hashCode ^ ((routeAction == null) ? 0 : routeAction.hashCode()))
              * 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("Route{routeMatch=");
      sb.append(this.routeMatch);
      sb.append(", routeAction=");
      sb.append(this.routeAction);
      sb.append(", filterConfigOverrides=");
      sb.append(this.filterConfigOverrides);
      sb.append("}");
      return sb.toString();
   }
}
