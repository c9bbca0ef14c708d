// Stand-in for com.smartadserver.android.library.model.SASAdElement (Smart AdServer SDK), which no
// registry serves: the ad a successful load hands to the response handler.
package com.smartadserver.android.library.model;

public class SASAdElement {
}
