package com.ue.projects.framework.ueregistro.conectividad.userdata.completedata

import com.google.gson.annotations.SerializedName

/**
 * Body of the requests that read the user's data from the registration service: the session token
 * of the logged user.
 */
data class UserDataRequest(
    @SerializedName("token") val token: String?
)
