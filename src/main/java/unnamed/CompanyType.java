package unnamed;

/**
 * Where a paywall (Piano template) was shown: the newer form of the named PaywallOrigen, with the
 * doctors ranking and the Piano promo dialog added (SCHOOLS = PaywallOrigen.SCHOOLS, the school ranking). key travels like PaywallOrigen's value and is
 * turned back into the type with ContentUtils.fromKey (unknown keys give OTHER).
 */
public enum CompanyType {
    NOTICIA_PIANO("noticia-piano"),
    OTHER("otro"),
    COMPANIES("mejores-empresas"),
    MASTERS("masters"),
    UNIVERSITIES("universidades"),
    SCHOOLS("colegios"),
    JUEGOS("juegos"),
    DOCTORS("doctors"),
    PIANO_PROMO("piano_promo");

    private final String key;

    CompanyType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
