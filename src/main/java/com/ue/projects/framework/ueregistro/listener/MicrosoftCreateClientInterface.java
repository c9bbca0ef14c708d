package com.ue.projects.framework.ueregistro.listener;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;

/**
 * Told when the Microsoft sign-in client has been created.
 */
public interface MicrosoftCreateClientInterface {

    void onClientCreated(ISingleAccountPublicClientApplication application);
}
