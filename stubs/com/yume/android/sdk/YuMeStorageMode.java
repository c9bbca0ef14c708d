// Stand-in for the YuMe video ad SDK (com.yume.android.sdk), which no registry serves.
package com.yume.android.sdk;

public enum YuMeStorageMode {
    EXTERNAL_STORAGE
}
