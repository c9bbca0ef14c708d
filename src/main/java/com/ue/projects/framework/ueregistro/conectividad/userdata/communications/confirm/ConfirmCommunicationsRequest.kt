package com.ue.projects.framework.ueregistro.conectividad.userdata.communications.confirm

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that saves which commercial communications (their ids) the user accepts.
 */
data class ConfirmCommunicationsRequest(
    @SerializedName("userId") val userId: Int,
    @SerializedName("preferences") val preferences: List<Int>
)
