/*
 * Classifies the active connection as an integer code: 1 when nothing usable is found, 4 for Wi-Fi
 * on older releases or transports 1 or 3 on newer ones, and 3 or 2 for other connections. From API
 * 29 it reads the active network's NetworkCapabilities; before that it uses NetworkInfo and, for
 * non-Wi-Fi connections, the telephony network type.
 */
package unnamed;

import kotlin.Lazy;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class NetworkTypeDetector {
   /**
    * Telephony network types that make the older path return 3; any other telephony type returns
    * 2.
    */
   public static final Integer[] CONNECTED_TYPES;
   public final Context context;
   /**
    * The three lazy values are created in the constructor but are not read by getNetworkType.
    */
   public final Lazy first;
   public final Lazy second;
   public final Lazy third;

   static {
      CONNECTED_TYPES = new Integer[]{Integer.valueOf(8), Integer.valueOf(10), Integer.valueOf(15), Integer.valueOf(9), Integer.valueOf(13)};
   }

   public NetworkTypeDetector(Context context) {
      this.context = context;
      this.first = kotlin.LazyKt.lazy(new SwitchSupplier(3, this)::invoke);
      this.second = kotlin.LazyKt.lazy(new SwitchingThunk(4, this)::invoke);
      this.third = kotlin.LazyKt.lazy(new NetworkThunk(4, this)::invoke);
   }

   public final int getNetworkType() {
      ConnectivityManager connectivityManager = this.context.getSystemService(ConnectivityManager.class);
      int result = 1;
      if (connectivityManager == null) {
         return 1;
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
         if (capabilities == null) {
            return result;
         } else {
            // Transport 1 or 3 takes priority and returns 4; otherwise transport 0 gives 3,
            // capability 12 alone gives 2, and no match gives 1.
            if (!capabilities.hasTransport(1) && !capabilities.hasTransport(3)) {
               if (capabilities.hasTransport(0)) {
                  return 3;
               } else if (capabilities.hasCapability(12)) {
                  return 2;
               } else {
                  return result;
               }
            }

            return 4;
         }
      } else {
         // Before API 29, this branch uses the deprecated NetworkInfo path.
         NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
         if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
               return 4;
            } else {
               TelephonyManager telephonyManager = this.context.getSystemService(TelephonyManager.class);
               // A missing telephony service falls back to 1 even though a connection exists.
               if (telephonyManager == null) {
                  return 1;
               } else {
                  if (kotlin.collections.ArraysKt.contains(CONNECTED_TYPES, Integer.valueOf(telephonyManager.getNetworkType()))) {
                     result = 3;
                  } else {
                     result = 2;
                  }

                  return result;
               }
            }
         } else {
            return 1;
         }
      }
   }
}
