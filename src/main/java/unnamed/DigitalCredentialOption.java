/*
 * A credential option of the digital-credential type. Its constructor accepts the request text
 * only if it is non-empty and parses as a JSON object, and otherwise reports an illegal argument.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class DigitalCredentialOption extends PlatformLoader {

   public DigitalCredentialOption(String credentialJson, Bundle candidateQueryData) {
      super("androidx.credentials.TYPE_DIGITAL_CREDENTIAL", candidateQueryData);
      if (credentialJson.length() != 0) {
         // Accept only text that parses as a JSON object
         try {
            new JSONObject(credentialJson);
            return;
         } catch (Exception e) {
         }
      }

      Failures.illegalArgument("credentialJson must not be empty, and must be a valid JSON");
      throw null;
   }
}
