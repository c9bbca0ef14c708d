package com.ue.projects.framework.ueregistro.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The open sessions of the account when the login reaches the limit of devices: the sessions
 * (newest first), the token that allows closing them, the maximum of sessions and whether the login
 * can go on once one is closed.
 */
@Parcelize
data class ActiveSessionsData(
    val sessions: MutableList<ActiveSessionUi> = ArrayList(),
    val token: String? = null,
    val maxSessions: Int = 0,
    val isAllowToContinueWithLogin: Boolean = false,
) : Parcelable
