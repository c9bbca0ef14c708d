package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * Where the users write to: customer service (and its copy), the mobile team, and the FAQ page.
 */
data class UEUsuarioContactoConfig(
    var atencionCliente: String? = null,
    var atencionClienteCC: String? = null,
    var equipoMoviles: String? = null,
    var faqUrl: String? = null,
)
