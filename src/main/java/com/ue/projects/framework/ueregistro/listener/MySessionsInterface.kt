package com.ue.projects.framework.ueregistro.listener

import com.ue.projects.framework.ueregistro.model.ActiveSessionUi

/**
 * The user asked to close session (with the token that allows it); the result goes to listener.
 */
interface MySessionsInterface {
    fun onClickCloseSession(session: ActiveSessionUi, token: String?, listener: OnSessionChangeInterface?)
}
