/*
 * Creates a password-type credential from the given bundle, logging and then throwing
 * NullPointerException through throw null when the password is empty.
 */
package unnamed;

import android.os.Bundle;

public final class PasswordCredential extends PlatformLoader {
  public PasswordCredential(String password, Bundle bundle) {
          super("android.credentials.TYPE_PASSWORD_CREDENTIAL", bundle);

          if (password.length() <= 0) {
              Logger7.log("password should not be empty");
              throw null;
          }
      }
}
