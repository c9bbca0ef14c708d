package unnamed;

/**
 * Switch table of CompanyType for the login-source switches (RequestManager2.onLoginRequested,
 * ContentUtils.getLoginEventKey): entry [type.ordinal()] is the case number whose login key belongs
 * to the type; 0 (no case) gives the default "paywall-estatico".
 */
public final class CompanyTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CompanyType.values().length];
        mapping[CompanyType.DOCTORS.ordinal()] = 1;
        mapping[CompanyType.UNIVERSITIES.ordinal()] = 2;
        mapping[CompanyType.MASTERS.ordinal()] = 3;
        mapping[CompanyType.SCHOOLS.ordinal()] = 4;
        mapping[CompanyType.COMPANIES.ordinal()] = 5;
        mapping[CompanyType.NOTICIA_PIANO.ordinal()] = 7;
        mapping[CompanyType.JUEGOS.ordinal()] = 13;
        mapping[CompanyType.PIANO_PROMO.ordinal()] = 14;
        $EnumSwitchMapping$0 = mapping;
    }

    private CompanyTypeMappings() {}
}
