// Stand-in for IabException of Google's In-app Billing v3 helper (sample code that talks to the Play Store billing
// service over its AIDL interface; neither is served). Only what the app uses: a failed billing operation.
package com.gi.elmundopaywall.billing;

public class IabException extends Exception {

    public IabException(String message) {
        super(message);
    }
}
