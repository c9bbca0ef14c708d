package com.ue.projects.framework.uecoreeditorial.application;

import android.content.Context;

import unnamed.UEApplication;

/**
 * Base application of the editorial framework. It builds on UEApplication, which keeps the device
 * id, the first-launch and update flags and the notice rules, and gives the framework's callers
 * one instance to reach them through.
 */
public class UECoreApplication extends UEApplication {

    public static UECoreApplication instance;

    // Surveys stay locked for the rest of the process once locked; a new launch offers them again.
    private boolean surveysLocked = false;

    public static UECoreApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before the base onCreate, which ends by calling onAppInit.
        instance = this;
        super.onCreate();
    }

    /**
     * The stored notice rules: the atomos rules when forAtomos is true, else the regular ones.
     * Returns "" when none are stored.
     */
    public String getNoticeJsonRules(Context context, boolean forAtomos) {
        return getRulesJson(context, forAtomos);
    }

    public boolean isFirstAppOpening() {
        return first_launch;
    }

    public boolean isAppJustUpdated() {
        return version_updated;
    }

    public boolean isSurveysLocked() {
        return surveysLocked;
    }

    public void lockSurveys() {
        surveysLocked = true;
    }
}
