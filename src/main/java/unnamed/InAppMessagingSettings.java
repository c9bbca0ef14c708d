/*
 * Reads two persisted flags, fresh_install and test_device, from the in-app messaging
 * SharedPreferences of the FirebaseApp in holder.target. A key that is missing gets its default
 * (true for fresh install, false for test device) written back through holder.setBoolean, and that
 * default is used. launchCount starts at zero.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import com.google.firebase.FirebaseApp;

public final class InAppMessagingSettings {
   public final MultiTypeHolder2 storage;
   public int launchCount = 0;
   public boolean testDevice;
   public boolean freshInstall;

   public InAppMessagingSettings(MultiTypeHolder2 holder) {
      this.storage = holder;
      FirebaseApp helper = (FirebaseApp)holder.target;
      SharedPreferences prefs = ((Application)helper.getApplicationContext()).getSharedPreferences("com.google.firebase.inappmessaging", 0);
      boolean freshInstall;
      // contains() is checked first so that a missing key can be told apart from a stored value
      // and then written.
      if (prefs.contains("fresh_install")) {
         freshInstall = prefs.getBoolean("fresh_install", true);
      } else {
         holder.setBoolean("fresh_install", true);
         freshInstall = true;
      }
      this.freshInstall = freshInstall;

      FirebaseApp helper2 = (FirebaseApp)holder.target;
      prefs = ((Application)helper2.getApplicationContext()).getSharedPreferences("com.google.firebase.inappmessaging", 0);
      boolean testDevice = false;
      if (prefs.contains("test_device")) {
         testDevice = prefs.getBoolean("test_device", false);
      } else {
         holder.setBoolean("test_device", false);
      }
      this.testDevice = testDevice;
   }
}
