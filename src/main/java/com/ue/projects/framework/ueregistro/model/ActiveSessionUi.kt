package com.ue.projects.framework.ueregistro.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A session of the user's account open on a device: its id, the device's name, whether it is this
 * device, its date (ms) and its session id (sid).
 */
@Parcelize
data class ActiveSessionUi(
    val id: String,
    val deviceName: String,
    val isCurrentDevice: Boolean,
    val date: Long,
    val sid: String,
) : Parcelable
