// Stand-in for com.ggg.sasv2.SmartAdServer (the Smart AdServer banner wrapper of an older ad SDK
// integration), which no registry serves: it keeps the page id and the lifecycle calls the app
// makes and shows no banner.
package com.ggg.sasv2;

import android.app.Activity;

public class SmartAdServer {

    private static SmartAdServer instance;

    private Activity activity;
    private String idPage;

    public static synchronized SmartAdServer getInstance() {
        if (instance == null) {
            instance = new SmartAdServer();
        }
        return instance;
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    public void onResume(Activity activity) {
        this.activity = activity;
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        this.activity = null;
    }

    public void updateIdPage(String idPage) {
        this.idPage = idPage;
    }
}
