/*
 * Holds default client options; the static block creates profile and email scopes and keeps
 * neither.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
  public static final ClientOptions DEFAULT_OPTIONS = new ClientOptions(0);

  static {
    new Scope(1, "profile");
    new Scope(1, "email");
  }
}
