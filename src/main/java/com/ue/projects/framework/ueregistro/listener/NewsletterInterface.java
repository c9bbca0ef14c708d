package com.ue.projects.framework.ueregistro.listener;

/**
 * A newsletters screen: it can take over the back press while there are unsaved changes
 * (checkToEditNewsletter returns true), and hears when the subscriptions have been updated.
 */
public interface NewsletterInterface {

    boolean checkToEditNewsletter();

    void onUpdateNewslettersCompleted();
}
