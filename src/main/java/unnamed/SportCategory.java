package unnamed;

/**
 * Groups numeric sport codes into categories, and containsCode tests whether a code belongs to a
 * category.
 */
public enum SportCategory {
    FUTBOL(1, 18, 13),
    BALONCESTO(2),
    BALONMANO(5),
    CICLISMO(14),
    FORMULA1(12),
    MOTOGP(11),
    TENIS(3),
    RUGBY(17),
    GENERICO(9, 4, 15, 21, 8, 20, 6, 10, 99, 102);

    Integer[] codigosUnificados;

    SportCategory(Integer... codigosUnificados) {
        this.codigosUnificados = codigosUnificados;
    }

    public final boolean containsCode(int deporte) {
        for(Integer deporteUnificado: codigosUnificados) {
            // Each Integer is unboxed for the comparison. For example, containsCode(18) is true on
            // FUTBOL and false on TENIS.
            if(deporte == deporteUnificado)
                return true;
        }

        return false;
    }
}
