/*
 * Supplies credentials derived from the application-default credentials in CredentialsHolder.
 * getValue returns a JwtAccessAuth when the defaults are a service account and any JWT-enabled
 * scope is among the scopes to apply. Otherwise it scopes the credentials if they require it, then
 * rebuilds a service account with its builder's verbose flag set. Equality and hashing use both
 * scope lists.
 */
package unnamed;

import java.security.PrivateKey;
import java.util.Iterator;
import java.util.List;

public final class ScopedCredentialsProvider implements ValueSupplier {
   public final ScopeList scopesToApply;
   public final ScopeList jwtEnabledScopes;

   public ScopedCredentialsProvider(ScopeList scopesToApply, ScopeList jwtEnabledScopes) {
      this.scopesToApply = scopesToApply;
      this.jwtEnabledScopes = jwtEnabledScopes;
   }

   @Override
   public final AuthCredentials getValue() {
      CredentialsHolder credentials = CredentialsHolder.getApplicationDefault();
      Iterator iterator = this.jwtEnabledScopes.iterator();
      List scopes = this.scopesToApply;
      // Becomes true at the first JWT-enabled scope found in scopesToApply; an empty
      // jwtEnabledScopes leaves it false.
      boolean jwtContainsScopes = false;
      while (iterator.hasNext()) {
         if (scopes.contains((String)iterator.next())) {
            jwtContainsScopes = true;
            break;
         }
      }

      // This branch returns before createScoped, and no scope list is passed to JwtAccessAuth.
      if (credentials instanceof ServiceAccountAuth && jwtContainsScopes) {
         ServiceAccountAuth serviceAccount = (ServiceAccountAuth)credentials;
         String clientEmail = serviceAccount.clientEmail;
         String clientId = serviceAccount.clientId;
         PrivateKey privateKey = serviceAccount.privateKey;
         String privateKeyId = serviceAccount.privateKeyId;
         String quotaProjectId = serviceAccount.quotaProjectId;
         return new JwtAccessAuth(clientId, clientEmail, privateKey, privateKeyId, quotaProjectId);
      }

      if (credentials.createScopedRequired()) {
         credentials = credentials.createScoped(scopes);
      }

      // Also applies to service accounts produced by createScoped just above.
      if (credentials instanceof ServiceAccountAuth) {
         SignedRequestBuilder builder = ((ServiceAccountAuth)credentials).toBuilder();
         builder.verbose = true;
         credentials = new ServiceAccountAuth(builder);
      }

      return credentials;
   }

   @Override
   public final boolean equals(Object var1) {
      if (var1 == this) {
         return true;
      }

      if (var1 instanceof ScopedCredentialsProvider) {
         ScopedCredentialsProvider other = (ScopedCredentialsProvider)var1;
         if (this.scopesToApply.equals(other.scopesToApply) && this.jwtEnabledScopes.equals(other.jwtEnabledScopes)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Uses the multiply-by-1000003 and xor pattern over both lists; 1231 is
      // Boolean.hashCode(true), matching the fixed useJwtAccessWithScope=true in toString.
      int hash = (this.scopesToApply.hashCode() ^ 1000003) * 1000003;
      return ((this.jwtEnabledScopes.hashCode() ^ hash) * 1000003 ^ 1231) * 1000003;
   }

   @Override
   public final String toString() {
      return "GoogleCredentialsProvider{scopesToApply=" + this.scopesToApply + ", jwtEnabledScopes=" + this.jwtEnabledScopes + ", useJwtAccessWithScope=true, OAuth2Credentials=null}";
   }
}
