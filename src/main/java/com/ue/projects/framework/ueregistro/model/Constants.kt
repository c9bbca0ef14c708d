package com.ue.projects.framework.ueregistro.model

object Constants {

    /** Social network a login was made with; it picks the network name sent with the login. */
    enum class LoginType {
        GOOGLE,
        MICROSOFT
    }
}
