// Stand-in for com.adobe.adms.measurement.ADMS_Measurement of Adobe's AppMeasurement (Omniture) Android library,
// which no registry serves. Only the called members; it keeps the variables set on the shared instance (props,
// eVars, hierarchies, channel, app state) like the library does between clearVars calls, and sends nothing.
package com.adobe.adms.measurement;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ADMS_Measurement {

    private static ADMS_Measurement sharedInstance;

    private final Map<Integer, String> props = new HashMap<>();
    private final Map<Integer, String> evars = new HashMap<>();
    private final Map<Integer, String> hiers = new HashMap<>();
    private String channel;
    private String appState;
    private String events;
    private String reportSuiteIDs;
    private String trackingServer;
    private boolean activityTracking;

    public static synchronized ADMS_Measurement sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ADMS_Measurement();
        }
        return sharedInstance;
    }

    public static ADMS_Measurement sharedInstance(Context context) {
        return sharedInstance();
    }

    public void configureMeasurement(String reportSuiteIDs, String trackingServer) {
        this.reportSuiteIDs = reportSuiteIDs;
        this.trackingServer = trackingServer;
    }

    public void setProp(int propNumber, String value) {
        props.put(propNumber, value);
    }

    public String getProp(int propNumber) {
        return props.get(propNumber);
    }

    public void setEvar(int evarNumber, String value) {
        evars.put(evarNumber, value);
    }

    public String getEvar(int evarNumber) {
        return evars.get(evarNumber);
    }

    public void setHier(int hierNumber, String value) {
        hiers.put(hierNumber, value);
    }

    public String getHier(int hierNumber) {
        return hiers.get(hierNumber);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public String getAppState() {
        return appState;
    }

    /**
     * Sends nothing: the library would send the variables set so far as one page view.
     */
    public void track() {
    }

    /**
     * Sends nothing: the library would send the variables set so far with these events.
     */
    public void trackEvents(String events) {
        this.events = events;
    }

    public void clearVars() {
        props.clear();
        evars.clear();
        hiers.clear();
        channel = null;
        appState = null;
        events = null;
    }

    public void startActivity(Context context) {
        activityTracking = true;
    }

    public void stopActivity() {
        activityTracking = false;
    }
}
