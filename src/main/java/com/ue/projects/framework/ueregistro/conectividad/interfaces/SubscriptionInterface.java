package com.ue.projects.framework.ueregistro.conectividad.interfaces;

import android.app.Activity;

/**
 * The app's subscriptions, as the account screens need them; set on UERegistroManager by the app.
 */
public interface SubscriptionInterface {

    /** Whether the app sells subscriptions (the account screens show them only then). */
    boolean isSubscriptionsEnabled();

    /** Whether the user has an active subscription (an account is not deleted while one is). */
    boolean checkSubscriptionsActive();

    /** Shows more information about the subscriptions. */
    void onSubscriptionMoreInfo(Activity activity);

    /** Starts the cancellation of a subscription paid with the given method. */
    void onSubscriptionCancel(Activity activity, String methodPay);
}
