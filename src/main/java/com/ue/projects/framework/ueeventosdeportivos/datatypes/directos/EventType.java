package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos;

/**
 * Sport families and the unified sport codes (codigoDeporteUnificado) of the feeds that belong to
 * each of them. The code lists do not overlap.
 */
public enum EventType {
    FUTBOL(1, 18, 13),
    BALONCESTO(2),
    BALONMANO(5),
    CICLISMO(14),
    FORMULA1(12),
    MOTOGP(11),
    TENIS(3),
    RUGBY(17),
    GENERICO(9, 4, 15, 21, 8, 20, 6, 10, 99, 102);

    private final int[] codigosUnificados;

    EventType(int... codigosUnificados) {
        this.codigosUnificados = codigosUnificados;
    }

    /**
     * Whether the unified sport code belongs to this family; null belongs to none.
     */
    public boolean contains(Integer deporteUnificado) {
        if (deporteUnificado == null) {
            return false;
        }
        for (int codigo : codigosUnificados) {
            if (codigo == deporteUnificado) {
                return true;
            }
        }
        return false;
    }
}
