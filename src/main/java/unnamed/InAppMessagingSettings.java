package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

public final class InAppMessagingSettings {
   public final MultiTypeHolder2 storage;
   public int launchCount = 0;
   public boolean testDevice;
   public boolean freshInstall;

   public InAppMessagingSettings(MultiTypeHolder2 holder) {
      this.storage = holder;
      PreferencesHelper helper = (PreferencesHelper)holder.target;
      helper.ensureActive();
      SharedPreferences prefs = ((Application)helper.context).getSharedPreferences("com.google.firebase.inappmessaging", 0);
      boolean freshInstall;
      if (prefs.contains("fresh_install")) {
         freshInstall = prefs.getBoolean("fresh_install", true);
      } else {
         holder.saveBooleanPref("fresh_install", true);
         freshInstall = true;
      }
      this.freshInstall = freshInstall;

      PreferencesHelper helper2 = (PreferencesHelper)holder.target;
      helper2.ensureActive();
      prefs = ((Application)helper2.context).getSharedPreferences("com.google.firebase.inappmessaging", 0);
      boolean testDevice = false;
      if (prefs.contains("test_device")) {
         testDevice = prefs.getBoolean("test_device", false);
      } else {
         holder.saveBooleanPref("test_device", false);
      }
      this.testDevice = testDevice;
   }
}
