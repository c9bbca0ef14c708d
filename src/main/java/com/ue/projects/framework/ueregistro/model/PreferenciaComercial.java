package com.ue.projects.framework.ueregistro.model;

import java.util.List;

/**
 * A commercial preference the user can accept at registration: its code (what is stored among the
 * user's preferences), its text, and the narrower preferences it groups, if any.
 */
public class PreferenciaComercial {

    private final String codigo;
    private final String descripcion;
    private final List<PreferenciaComercial> subPreferencias;

    public PreferenciaComercial(String codigo, String descripcion, List<PreferenciaComercial> subPreferencias) {
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.subPreferencias = subPreferencias;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public List<PreferenciaComercial> getSubPreferencias() {
        return subPreferencias;
    }
}
