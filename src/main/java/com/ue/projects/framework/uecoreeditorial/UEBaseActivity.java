package com.ue.projects.framework.uecoreeditorial;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Base of the framework's activities: it knows whether the device is online and can reload the
 * fragments it hosts.
 */
public abstract class UEBaseActivity extends AppCompatActivity {

    /**
     * True when the active network can reach the internet. Fragments read it through
     * UEBaseFragment.isActiveConetion.
     */
    public boolean isActiveConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Reloads the content of the screen, for example after a purchase or a login change. By
     * default every hosted fragment that can refresh itself (UERefreshFrame) is asked to do so;
     * screens with their own data override it.
     */
    public void refreshData() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof UERefreshFrame && fragment.isAdded()) {
                ((UERefreshFrame) fragment).refreshData();
            }
        }
    }
}
