/*
 * Holds one user's access state as mutable flags plus a user kind: whether access is granted,
 * whether the user is logged in, and whether the access was consumed.
 */
package com.gi.elmundodata.data;

public class AccessData {

    private boolean granted;
    private boolean loggedIn;
    private SoftPaywallData.User user;
    private boolean consumed;

    /**
     * All three flags start false, and user stays null until setUser is called.
     */
    public AccessData(){
        loggedIn = false;
        granted = false;
        consumed = false;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public SoftPaywallData.User getUser() {
        return user;
    }

    public void setUser(SoftPaywallData.User user) {
        this.user = user;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

}
