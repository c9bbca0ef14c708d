package com.ue.projects.framework.ueregistro.conectividad.userdata.communications.confirm

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that saves which commercial communications (their ids) the user accepts on
 * the portal.
 */
data class ConfirmCommunicationsRequest(
    @SerializedName("portal") val portal: Int,
    @SerializedName("comunicacionesComerciales") val communications: List<Int>
)
