/*
 * Plays one of two roles, depending on the constructor. It is either a login result callback that
 * holds an ApiResponse to pass on, or a lazily cached string preference stored under key. onError
 * and onSuccess hide the activity's loading state and cast activity to RegistroActivity, so a
 * preference-constructed instance needs such a host for them to run.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.Serializable;

public final class RegistrationResultCallback implements ResultCallback8 {

  public final Object activity;
  public final String key;
  public Object value;
  public boolean loaded;

  public RegistrationResultCallback(RegistroActivity activity, ApiResponse value, boolean loaded, String key) {
    this.activity = activity;
    this.value = value;
    this.loaded = loaded;
    this.key = key;
  }

  public String getStoredValue() {
    // Preferences are read only on the first call. A missing key caches null, and later calls
    // return the cached value.
    if (!this.loaded) {
      this.loaded = true;
      Object obj = this.activity;
      SharedPreferences preferences = ((PreferenceHost)obj).getPreferences();
      this.value = preferences.getString(this.key, (String)null);
    }

    return (String)this.value;
  }

  public void setStoredValue(String newValue) {
    Object host = this.activity;
    SharedPreferences.Editor editor = ((PreferenceHost)host).getPreferences().edit();
    editor.putString(this.key, newValue);
    // apply updates the in-memory preferences at once and writes to disk in the background, so the
    // cache and the preferences agree immediately.
    editor.apply();
    this.value = newValue;
  }

  @Override
  public void onError(String errorMessage) {
    RegistroActivity registro = ((RegistroActivity) activity);
    registro.hideLoading();
    ApiResponse response = SdkUtils.parseResponse(errorMessage);
    // This status and code combination shows the invalid-user dialog instead of completing; any
    // other error still goes to onLoginSuccess.
    if (response != null && TextUtils.equals(response.status, "NOK") && response.code == 192) {
      UERegistroManager.getInstance().showInvalidUserDialog(registro);
      return;
    }
    registro.onLoginSuccess(((ApiResponse)this.value), this.loaded, key);
  }

  @Override
  public void onSuccess(String message) {
    RegistroActivity registro = ((RegistroActivity) activity);
    registro.hideLoading();
    registro.onLoginSuccess(((ApiResponse)this.value), this.loaded, key);
  }

  public RegistrationResultCallback(PreferenceHost activity, String key) {
    this.activity = activity;
    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(key);
    this.key = key;
  }
}
