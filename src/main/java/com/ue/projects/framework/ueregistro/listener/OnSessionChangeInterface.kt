package com.ue.projects.framework.ueregistro.listener

import com.ue.projects.framework.ueregistro.model.ActiveSessionUi
import com.ue.projects.framework.ueregistro.model.UEResponse

/**
 * The answer of the service to the closing of session.
 */
interface OnSessionChangeInterface {
    fun onSessionDeleted(session: ActiveSessionUi, ueResponse: UEResponse?)
}
