/*
 * Holds a bundle of 27 configuration parts and carries it across Android Parcel boundaries. The
 * constructor stores every part, seven setters replace single parts later, and the getters return
 * the stored references. equals, hashCode and toString each walk all 27 fields in declaration
 * order, so a field added to one of them must be added to the others. writeToParcel and
 * UeConfigCreator.createFromParcel share one fixed layout: parts are written and read in the same
 * order, and most are preceded by an int flag where 0 means null. Any change to the order or to
 * the flag scheme on one side must be mirrored on the other, or every later field is read from the
 * wrong position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are mutable: the setters change what equals and hashCode return, so an instance should
 * not be altered while it is held in a HashSet or used as a HashMap key.
 */
public final class UeConfig implements Parcelable {
    private TaboolaConfig taboolaConfig;
    private PremiumConfig premiumConfig;
    private UeLoginConfig loginConfig;
    private UEAutoplayConfig autoplayConfig;
    private CmpConfig cmpConfig;
    private BazarConfig bazarConfig;
    private UeAnalyticsConfig analiticaConfig;
    private UsuarioContactoConfig usuarioContactoConfig;
    private UEFacebookConfig ueFacebookConfig;
    private WelredorConfig ueWelredorConfig;
    private UeDidomiConfig ueDidomiConfig;
    private UeOpenInWebConfig ueOpenInWebConfig;
    private RenovateCookies ueRenovateCookies;
    private SurveyList ueSurveyUserZoom;
    /**
     * openApp and campaigns share the CampaignBanner element type and the same list layout on the
     * wire, so only their position in the stream tells them apart.
     */
    private List<CampaignBanner> openApp;
    private UeDfpTestAB dfpTestAB;
    /**
     * Holds free-form string pairs. On the wire it is a flag, an entry count and then alternating
     * key and value strings. It is rebuilt as a LinkedHashMap, so the source map's iteration order
     * survives a round trip.
     */
    private Map<String, String> extra;
    private List<DefaultIndexItem> defaultIndexes;
    /**
     * urlDirectos and urlTimeline are the only fields written with Parcel.writeString and no
     * presence flag. writeString already encodes null, so readString returns null for them.
     */
    private String urlDirectos;
    private String urlTimeline;
    /**
     * Kept boxed so that an absent value (null) stays distinct from 0, both in equals and on the
     * wire, where it gets its own presence flag ahead of the int.
     */
    private Integer misValoresTestAB;
    private LoginTestAbc loginTestABC;
    private NoAdsTestAB noAdsTestAB;
    private SectionConfig mySectionConfig;
    private LegacyTestAB legacyTestAB;
    private UEPianoConfig pianoConfig;
    private List<CampaignBanner> campaigns;

    /**
     * Android finds the unparceling factory through this public static field named CREATOR, and
     * that factory must read exactly what writeToParcel writes.
     */
    public static final Creator<UeConfig> CREATOR = new UeConfigCreator();

    /**
     * Stores every argument as given, with no null checks and no copying. The lists and the map
     * therefore stay shared with the caller, and later edits to them show through the getters,
     * equals and hashCode. The parameter order is also the order in which the creator reads the
     * parcel.
     */
    public UeConfig(
            TaboolaConfig taboolaConfig,
            PremiumConfig premiumConfig,
            UeLoginConfig loginConfig,
            UEAutoplayConfig autoplayConfig,
            CmpConfig cmpConfig,
            BazarConfig bazarConfig,
            UeAnalyticsConfig analiticaConfig,
            UsuarioContactoConfig usuarioContactoConfig,
            UEFacebookConfig ueFacebookConfig,
            WelredorConfig ueWelredorConfig,
            UeDidomiConfig ueDidomiConfig,
            UeOpenInWebConfig ueOpenInWebConfig,
            RenovateCookies ueRenovateCookies,
            SurveyList ueSurveyUserZoom,
            List<CampaignBanner> openApp,
            UeDfpTestAB dfpTestAB,
            Map<String, String> extra,
            List<DefaultIndexItem> defaultIndexes,
            String urlDirectos,
            String urlTimeline,
            Integer misValoresTestAB,
            LoginTestAbc loginTestABC,
            NoAdsTestAB noAdsTestAB,
            SectionConfig mySectionConfig,
            LegacyTestAB legacyTestAB,
            UEPianoConfig pianoConfig,
            List<CampaignBanner> campaigns
    ) {
        this.taboolaConfig = taboolaConfig;
        this.premiumConfig = premiumConfig;
        this.loginConfig = loginConfig;
        this.autoplayConfig = autoplayConfig;
        this.cmpConfig = cmpConfig;
        this.bazarConfig = bazarConfig;
        this.analiticaConfig = analiticaConfig;
        this.usuarioContactoConfig = usuarioContactoConfig;
        this.ueFacebookConfig = ueFacebookConfig;
        this.ueWelredorConfig = ueWelredorConfig;
        this.ueDidomiConfig = ueDidomiConfig;
        this.ueOpenInWebConfig = ueOpenInWebConfig;
        this.ueRenovateCookies = ueRenovateCookies;
        this.ueSurveyUserZoom = ueSurveyUserZoom;
        this.openApp = openApp;
        this.dfpTestAB = dfpTestAB;
        this.extra = extra;
        this.defaultIndexes = defaultIndexes;
        this.urlDirectos = urlDirectos;
        this.urlTimeline = urlTimeline;
        this.misValoresTestAB = misValoresTestAB;
        this.loginTestABC = loginTestABC;
        this.noAdsTestAB = noAdsTestAB;
        this.mySectionConfig = mySectionConfig;
        this.legacyTestAB = legacyTestAB;
        this.pianoConfig = pianoConfig;
        this.campaigns = campaigns;
    }

    /**
     * Replaces ueDidomiConfig after construction. Like the other setters, this changes the
     * hashCode, so an instance held in a hash-based collection must be removed before the call and
     * added back after it.
     */
    public final void setUeDidomiConfig(UeDidomiConfig ueDidomiConfig) {
        this.ueDidomiConfig = ueDidomiConfig;
    }

    public final void setUeOpenInWebConfig(UeOpenInWebConfig ueOpenInWebConfig) {
        this.ueOpenInWebConfig = ueOpenInWebConfig;
    }

    public final void setUeWelredorConfig(WelredorConfig ueWelredorConfig) {
        this.ueWelredorConfig = ueWelredorConfig;
    }

    public final void setUeRenovateCookies(RenovateCookies ueRenovateCookies) {
        this.ueRenovateCookies = ueRenovateCookies;
    }

    public final void setUeSurveyUserZoom(SurveyList ueSurveyUserZoom) {
        this.ueSurveyUserZoom = ueSurveyUserZoom;
    }

    /**
     * Reads the same premiumConfig field that getPremiumConfigValue returns.
     */
    public final PremiumConfig getPremiumConfig() {
        return this.premiumConfig;
    }

    public final UeAnalyticsConfig getAnaliticaConfig() {
        return this.analiticaConfig;
    }

    /**
     * Returning 0 tells the Parcelable contract that the flattened data contains no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UeConfig)) {
            return false;
        } else {
            UeConfig that = (UeConfig) other;
            if (!StringUtils3.areEqual(this.taboolaConfig, that.taboolaConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.premiumConfig, that.premiumConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.loginConfig, that.loginConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.autoplayConfig, that.autoplayConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.cmpConfig, that.cmpConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.bazarConfig, that.bazarConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.analiticaConfig, that.analiticaConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.usuarioContactoConfig, that.usuarioContactoConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.ueFacebookConfig, that.ueFacebookConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.ueWelredorConfig, that.ueWelredorConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.ueDidomiConfig, that.ueDidomiConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.ueOpenInWebConfig, that.ueOpenInWebConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.ueRenovateCookies, that.ueRenovateCookies)) {
                return false;
            } else if (!StringUtils3.areEqual(this.ueSurveyUserZoom, that.ueSurveyUserZoom)) {
                return false;
            } else if (!StringUtils3.areEqual(this.openApp, that.openApp)) {
                return false;
            } else if (!StringUtils3.areEqual(this.dfpTestAB, that.dfpTestAB)) {
                return false;
            } else if (!StringUtils3.areEqual(this.extra, that.extra)) {
                return false;
            } else if (!StringUtils3.areEqual(this.defaultIndexes, that.defaultIndexes)) {
                return false;
            } else if (!StringUtils3.areEqual(this.urlDirectos, that.urlDirectos)) {
                return false;
            } else if (!StringUtils3.areEqual(this.urlTimeline, that.urlTimeline)) {
                return false;
            } else if (!StringUtils3.areEqual(this.misValoresTestAB, that.misValoresTestAB)) {
                return false;
            } else if (!StringUtils3.areEqual(this.loginTestABC, that.loginTestABC)) {
                return false;
            } else if (!StringUtils3.areEqual(this.noAdsTestAB, that.noAdsTestAB)) {
                return false;
            } else if (!StringUtils3.areEqual(this.mySectionConfig, that.mySectionConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.legacyTestAB, that.legacyTestAB)) {
                return false;
            } else if (!StringUtils3.areEqual(this.pianoConfig, that.pianoConfig)) {
                return false;
            } else if (!StringUtils3.areEqual(this.campaigns, that.campaigns)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final UEAutoplayConfig getAutoplayConfig() {
        return this.autoplayConfig;
    }

    public final BazarConfig getBazarConfig() {
        return this.bazarConfig;
    }

    public final List<CampaignBanner> getCampaigns() {
        return this.campaigns;
    }

    /**
     * Builds the usual 31-multiplier polynomial over all 27 fields, counting a null field as 0 and
     * adding the last field, campaigns, without a final multiply. For example, if taboolaConfig
     * hashes to 2 and premiumConfig to 3, the running result after the second step is (2 * 31 + 3)
     * * 31 = 2015. Overflow wraps silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        TaboolaConfig taboolaConfig = this.taboolaConfig;
        int campaignsHash = 0;
        int result = (taboolaConfig == null ? 0 : taboolaConfig.hashCode()) * 31;
        PremiumConfig premiumConfig = this.premiumConfig;
        result = (result + (premiumConfig == null ? 0 : premiumConfig.hashCode())) * 31;
        UeLoginConfig loginConfig = this.loginConfig;
        result = (result + (loginConfig == null ? 0 : loginConfig.hashCode())) * 31;
        UEAutoplayConfig autoplayConfig = this.autoplayConfig;
        result = (result + (autoplayConfig == null ? 0 : autoplayConfig.hashCode())) * 31;
        CmpConfig cmpConfig = this.cmpConfig;
        result = (result + (cmpConfig == null ? 0 : cmpConfig.hashCode())) * 31;
        BazarConfig bazarConfig = this.bazarConfig;
        result = (result + (bazarConfig == null ? 0 : bazarConfig.hashCode())) * 31;
        UeAnalyticsConfig analiticaConfig = this.analiticaConfig;
        result = (result + (analiticaConfig == null ? 0 : analiticaConfig.hashCode())) * 31;
        UsuarioContactoConfig usuarioContactoConfig = this.usuarioContactoConfig;
        result = (result + (usuarioContactoConfig == null ? 0 : usuarioContactoConfig.hashCode())) * 31;
        UEFacebookConfig ueFacebookConfig = this.ueFacebookConfig;
        result = (result + (ueFacebookConfig == null ? 0 : ueFacebookConfig.hashCode())) * 31;
        WelredorConfig ueWelredorConfig = this.ueWelredorConfig;
        result = (result + (ueWelredorConfig == null ? 0 : ueWelredorConfig.hashCode())) * 31;
        UeDidomiConfig ueDidomiConfig = this.ueDidomiConfig;
        result = (result + (ueDidomiConfig == null ? 0 : ueDidomiConfig.hashCode())) * 31;
        UeOpenInWebConfig ueOpenInWebConfig = this.ueOpenInWebConfig;
        result = (result + (ueOpenInWebConfig == null ? 0 : ueOpenInWebConfig.hashCode())) * 31;
        RenovateCookies ueRenovateCookies = this.ueRenovateCookies;
        result = (result + (ueRenovateCookies == null ? 0 : ueRenovateCookies.hashCode())) * 31;
        SurveyList ueSurveyUserZoom = this.ueSurveyUserZoom;
        result = (result + (ueSurveyUserZoom == null ? 0 : ueSurveyUserZoom.hashCode())) * 31;
        List<CampaignBanner> openApp = this.openApp;
        result = (result + (openApp == null ? 0 : openApp.hashCode())) * 31;
        UeDfpTestAB dfpTestAB = this.dfpTestAB;
        result = (result + (dfpTestAB == null ? 0 : dfpTestAB.hashCode())) * 31;
        Map extra = this.extra;
        result = (result + (extra == null ? 0 : extra.hashCode())) * 31;
        List<DefaultIndexItem> defaultIndexes = this.defaultIndexes;
        // The defaultIndexes term is multiplied by 31 and then passed through LogUtils.hashTimes
        // twice, once for urlDirectos and once for urlTimeline. This keeps the same field order
        // that equals uses.
        result = LogUtils.hashTimes(LogUtils.hashTimes((result + (defaultIndexes == null ? 0 : defaultIndexes.hashCode())) * 31, 31, this.urlDirectos), 31, this.urlTimeline);
        Integer misValoresTestAB = this.misValoresTestAB;
        result = (result + (misValoresTestAB == null ? 0 : misValoresTestAB.hashCode())) * 31;
        LoginTestAbc loginTestABC = this.loginTestABC;
        result = (result + (loginTestABC == null ? 0 : loginTestABC.hashCode())) * 31;
        NoAdsTestAB noAdsTestAB = this.noAdsTestAB;
        result = (result + (noAdsTestAB == null ? 0 : noAdsTestAB.hashCode())) * 31;
        SectionConfig mySectionConfig = this.mySectionConfig;
        result = (result + (mySectionConfig == null ? 0 : mySectionConfig.hashCode())) * 31;
        LegacyTestAB legacyTestAB = this.legacyTestAB;
        result = (result + (legacyTestAB == null ? 0 : legacyTestAB.hashCode())) * 31;
        UEPianoConfig pianoConfig = this.pianoConfig;
        result = (result + (pianoConfig == null ? 0 : pianoConfig.hashCode())) * 31;
        List<CampaignBanner> campaigns = this.campaigns;
        // campaignsHash starts at 0, so a null campaigns list adds nothing to the final sum.
        if (campaigns != null) {
            campaignsHash = campaigns.hashCode();
        }

        return result + campaignsHash;
    }

    public final CmpConfig getCmpConfig() {
        return this.cmpConfig;
    }

    public final Map<String, String> getExtra() {
        return this.extra;
    }

    public final UeLoginConfig getLoginConfig() {
        return this.loginConfig;
    }

    public final LoginTestAbc getLoginTestAbc() {
        return this.loginTestABC;
    }

    public final SectionConfig getMySectionConfig() {
        return this.mySectionConfig;
    }

    public final UEPianoConfig getPianoConfig() {
        return this.pianoConfig;
    }

    public final PremiumConfig getPremiumConfigValue() {
        return this.premiumConfig;
    }

    public final TaboolaConfig getTaboolaConfig() {
        return this.taboolaConfig;
    }

    public final UeDidomiConfig getUeDidomiConfig() {
        return this.ueDidomiConfig;
    }

    public final UEFacebookConfig getUeFacebookConfig() {
        return this.ueFacebookConfig;
    }

    public final UeOpenInWebConfig getUeOpenInWebConfig() {
        return this.ueOpenInWebConfig;
    }

    /**
     * Copies each field into a local, then prints them all in declaration order as name=value
     * pairs inside a UEConfig(...) wrapper. Fields appended through StringBuilder.append print as
     * the text null when they are null.
     */
    @Override
    public String toString() {
        TaboolaConfig tabolaConfig = this.taboolaConfig;
        PremiumConfig premiumConfig = this.premiumConfig;
        UeLoginConfig loginConfig = this.loginConfig;
        UEAutoplayConfig autoplayConfig = this.autoplayConfig;
        CmpConfig cmpConfig = this.cmpConfig;
        BazarConfig bazarConfig = this.bazarConfig;
        UeAnalyticsConfig analiticaConfig = this.analiticaConfig;
        UsuarioContactoConfig usuarioContactoConfig = this.usuarioContactoConfig;
        UEFacebookConfig ueFacebookConfig = this.ueFacebookConfig;
        WelredorConfig ueWelredorConfig = this.ueWelredorConfig;
        UeDidomiConfig ueDidomiConfig = this.ueDidomiConfig;
        UeOpenInWebConfig ueOpenInWebConfig = this.ueOpenInWebConfig;
        RenovateCookies ueRenovateCookies = this.ueRenovateCookies;
        SurveyList ueSurveyUserZoom = this.ueSurveyUserZoom;
        List openApp = this.openApp;
        UeDfpTestAB dfpTestAB = this.dfpTestAB;
        Map extra = this.extra;
        List defaultIndexes = this.defaultIndexes;
        String urlDirectos = this.urlDirectos;
        String urlTimeline = this.urlTimeline;
        Integer misValoresTestAB = this.misValoresTestAB;
        LoginTestAbc loginTestABC = this.loginTestABC;
        NoAdsTestAB noAdsTestAB = this.noAdsTestAB;
        SectionConfig mySectionConfig = this.mySectionConfig;
        LegacyTestAB legacyTestAB = this.legacyTestAB;
        UEPianoConfig pianoConfig = this.pianoConfig;
        List campaigns = this.campaigns;
        StringBuilder builder = new StringBuilder();
        builder.append("UEConfig(taboolaConfig=");
        builder.append(tabolaConfig);
        builder.append(", premiumConfig=");
        builder.append(premiumConfig);
        builder.append(", loginConfig=");
        builder.append(loginConfig);
        builder.append(", autoplayConfig=");
        builder.append(autoplayConfig);
        builder.append(", cmpConfig=");
        builder.append(cmpConfig);
        builder.append(", bazarConfig=");
        builder.append(bazarConfig);
        builder.append(", analiticaConfig=");
        builder.append(analiticaConfig);
        builder.append(", usuarioContactoConfig=");
        builder.append(usuarioContactoConfig);
        builder.append(", ueFacebookConfig=");
        builder.append(ueFacebookConfig);
        builder.append(", ueWelredorConfig=");
        builder.append(ueWelredorConfig);
        builder.append(", ueDidomiConfig=");
        builder.append(ueDidomiConfig);
        builder.append(", ueOpenInWebConfig=");
        builder.append(ueOpenInWebConfig);
        builder.append(", ueRenovateCookies=");
        builder.append(ueRenovateCookies);
        builder.append(", ueSurveyUserZoom=");
        builder.append(ueSurveyUserZoom);
        builder.append(", openApp=");
        builder.append(openApp);
        builder.append(", dfpTestAB=");
        builder.append(dfpTestAB);
        builder.append(", extra=");
        builder.append(extra);
        builder.append(", defaultIndexes=");
        builder.append(defaultIndexes);
        builder.append(", urlDirectos=");
        // The two URL strings and the labels around them are passed to
        // StringBuilderHelper.appendAll in the order they must appear. The next append then
        // continues directly with the misValoresTestAB value.
        StringBuilderHelper.appendAll(builder, urlDirectos, ", urlTimeline=", urlTimeline, ", misValoresTestAB=");
        builder.append(misValoresTestAB);
        builder.append(", loginTestABC=");
        builder.append(loginTestABC);
        builder.append(", noAdsTestAB=");
        builder.append(noAdsTestAB);
        builder.append(", mySectionConfig=");
        builder.append(mySectionConfig);
        builder.append(", legacyTestAB=");
        builder.append(legacyTestAB);
        builder.append(", pianoConfig=");
        builder.append(pianoConfig);
        builder.append(", campaigns=");
        return builder.append(campaigns).append(")").toString();
    }

    public final WelredorConfig getUeWelredorConfig() {
        return this.ueWelredorConfig;
    }

    public final RenovateCookies getUeRenovateCookies() {
        return this.ueRenovateCookies;
    }

    public final SurveyList getUeSurveyUserZoom() {
        return this.ueSurveyUserZoom;
    }

    /**
     * Writes the fields in declaration order. Each object field gets an int flag first: 0 for
     * null, or 1 followed by the object's own writeToParcel output. createFromParcel tests the
     * flag with == 0, so the non-null flag only has to be non-zero. The flags argument is passed
     * unchanged to every nested part.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TaboolaConfig tableTaboola = this.taboolaConfig;
        // This pattern repeats for every single-object field below. The flag must be written even
        // for null, because the reader always consumes one int before deciding whether to
        // unparcel.
        if (tableTaboola == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            tableTaboola.writeToParcel(parcel, flags);
        }

        PremiumConfig premiumConfig = this.premiumConfig;
        if (premiumConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            premiumConfig.writeToParcel(parcel, flags);
        }

        UeLoginConfig loginConfig = this.loginConfig;
        if (loginConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            loginConfig.writeToParcel(parcel, flags);
        }

        UEAutoplayConfig autoPlayConfig = this.autoplayConfig;
        if (autoPlayConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            autoPlayConfig.writeToParcel(parcel, flags);
        }

        CmpConfig cmpConfig = this.cmpConfig;
        if (cmpConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            cmpConfig.writeToParcel(parcel, flags);
        }

        BazarConfig bazarConfig = this.bazarConfig;
        if (bazarConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bazarConfig.writeToParcel(parcel, flags);
        }

        UeAnalyticsConfig analiticaConfig = this.analiticaConfig;
        if (analiticaConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            analiticaConfig.writeToParcel(parcel, flags);
        }

        UsuarioContactoConfig usuarioContactoConfig = this.usuarioContactoConfig;
        if (usuarioContactoConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            usuarioContactoConfig.writeToParcel(parcel, flags);
        }

        UEFacebookConfig ueFacebookConfig = this.ueFacebookConfig;
        if (ueFacebookConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ueFacebookConfig.writeToParcel(parcel, flags);
        }

        WelredorConfig ueWelredorConfig = this.ueWelredorConfig;
        if (ueWelredorConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ueWelredorConfig.writeToParcel(parcel, flags);
        }

        UeDidomiConfig ueDidomiConfig = this.ueDidomiConfig;
        if (ueDidomiConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ueDidomiConfig.writeToParcel(parcel, flags);
        }

        UeOpenInWebConfig ueOpenInWebConfig = this.ueOpenInWebConfig;
        if (ueOpenInWebConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ueOpenInWebConfig.writeToParcel(parcel, flags);
        }

        RenovateCookies ueRenovateCookies = this.ueRenovateCookies;
        if (ueRenovateCookies == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ueRenovateCookies.writeToParcel(parcel, flags);
        }

        SurveyList ueSurveyUserZoom = this.ueSurveyUserZoom;
        if (ueSurveyUserZoom == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ueSurveyUserZoom.writeToParcel(parcel, flags);
        }

        List openAapp = this.openApp;
        // A null list costs only the 0 flag. Otherwise the creator expects a non-zero flag, the
        // item count and then that many CampaignBanner records, so ParcelUtils2.beginList and this
        // loop together must produce exactly that layout.
        if (openAapp == null) {
            parcel.writeInt(0);
        } else {
            Iterator openAppIterator = ParcelUtils2.beginList(parcel, openAapp, 1);

            // Elements get no flag of their own. A null element would throw NullPointerException
            // when writeToParcel is called on it, so the list must hold only non-null banners.
            while (openAppIterator.hasNext()) {
                CampaignBanner openAppItem = (CampaignBanner) openAppIterator.next();
                openAppItem.writeToParcel(parcel, flags);
            }
        }

        UeDfpTestAB dfpTestAB = this.dfpTestAB;
        if (dfpTestAB == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            dfpTestAB.writeToParcel(parcel, flags);
        }

        // Map layout: flag 1, the entry count, then key and value strings alternating. With two
        // entries {a=x, b=y} the stream is 1, 2, a, x, b, y, and the creator reads it back pair by
        // pair.
        Map mapValues = this.extra;
        if (mapValues == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The size is written before the iteration starts, and the reader loops exactly that
            // many times, so the map must not change while this method runs.
            parcel.writeInt(mapValues.size());
            Iterator entryIterator = mapValues.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Object next = entryIterator.next();
                Map.Entry entry = (Map.Entry) next;
                // Keys and values are cast to String before writing, so any other type stored
                // through the raw-typed setExtra throws ClassCastException here.
                parcel.writeString((String) entry.getKey());
                parcel.writeString((String) entry.getValue());
            }
        }

        List<DefaultIndexItem> defaultIndexList = this.defaultIndexes;
        if (defaultIndexList == null) {
            parcel.writeInt(0);
        } else {
            Iterator defaultIndexIterator = ParcelUtils2.beginList(parcel, defaultIndexList, 1);

            while (defaultIndexIterator.hasNext()) {
                DefaultIndexItem defaultIndex = (DefaultIndexItem) defaultIndexIterator.next();
                defaultIndex.writeToParcel(parcel, flags);
            }
        }

        // No presence flags here: writeString stores null itself, and the creator reads these two
        // strings back with readString at exactly this point in the stream.
        parcel.writeString(this.urlDirectos);
        parcel.writeString(this.urlTimeline);
        Integer misValoresTestAb = this.misValoresTestAB;
        if (misValoresTestAb == null) {
            parcel.writeInt(0);
        } else {
            // For a present value, ConcatHelper.writeFlaggedInt must emit a non-zero flag followed
            // by the int. The creator reads a flag and then Integer.valueOf(parcel.readInt()).
            ConcatHelper.writeFlaggedInt(parcel, 1, misValoresTestAb);
        }

        LoginTestAbc loginTestAbc = this.loginTestABC;
        if (loginTestAbc == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            loginTestAbc.writeToParcel(parcel, flags);
        }

        NoAdsTestAB noAds = this.noAdsTestAB;
        if (noAds == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            noAds.writeToParcel(parcel, flags);
        }

        SectionConfig mySectionConfig = this.mySectionConfig;
        if (mySectionConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            mySectionConfig.writeToParcel(parcel, flags);
        }

        LegacyTestAB abTestAB = this.legacyTestAB;
        if (abTestAB == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            abTestAB.writeToParcel(parcel, flags);
        }

        UEPianoConfig pianoConfig = this.pianoConfig;
        if (pianoConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            pianoConfig.writeToParcel(parcel, flags);
        }

        // campaigns is the last field in the stream. Any field appended after it here must also be
        // read after campaigns in createFromParcel.
        List<CampaignBanner> campaignList = this.campaigns;
        if (campaignList == null) {
            parcel.writeInt(0);
        } else {
            Iterator campaignIterator = ParcelUtils2.beginList(parcel, campaignList, 1);

            while (campaignIterator.hasNext()) {
                CampaignBanner campaign = (CampaignBanner) campaignIterator.next();
                campaign.writeToParcel(parcel, flags);
            }
        }

    }

    public final UsuarioContactoConfig getUsuarioContactoConfig() {
        return this.usuarioContactoConfig;
    }

    /**
     * Stores the map as given. The raw Map type means the compiler does not check that keys and
     * values are Strings, so callers must pass only String pairs for writeToParcel to succeed.
     */
    public final void setExtra(Map extras) {
        this.extra = extras;
    }

    public final void setPianoConfig(UEPianoConfig pianoConfig) {
        this.pianoConfig = pianoConfig;
    }

    /**
     * Rebuilds a UeConfig by reading the parcel in the exact order writeToParcel wrote it, then
     * passes everything to the 27-argument constructor.
     */
    public static final class UeConfigCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Each object field reads its flag and then yields either null or the type's own
            // CREATOR result. That CREATOR consumes the part's data and leaves the parcel
            // positioned at the next field.
            TaboolaConfig tableTaboola = parcel.readInt() == 0 ? null : TaboolaConfig.CREATOR.createFromParcel(parcel);
            PremiumConfig premiumConfig = parcel.readInt() == 0 ? null : PremiumConfig.CREATOR.createFromParcel(parcel);
            UeLoginConfig loginConfig = parcel.readInt() == 0 ? null : UeLoginConfig.CREATOR.createFromParcel(parcel);
            UEAutoplayConfig autoplayConfig = parcel.readInt() == 0 ? null : UEAutoplayConfig.CREATOR.createFromParcel(parcel);
            CmpConfig cmpConfig = parcel.readInt() == 0 ? null : CmpConfig.CREATOR.createFromParcel(parcel);
            BazarConfig bazarConfig = parcel.readInt() == 0 ? null : BazarConfig.CREATOR.createFromParcel(parcel);
            UeAnalyticsConfig analiticaConfig = parcel.readInt() == 0 ? null : UeAnalyticsConfig.CREATOR.createFromParcel(parcel);
            UsuarioContactoConfig usuarioContactoConfig = parcel.readInt() == 0 ? null : UsuarioContactoConfig.CREATOR.createFromParcel(parcel);
            UEFacebookConfig ueFacebookConfig = parcel.readInt() == 0 ? null : UEFacebookConfig.CREATOR.createFromParcel(parcel);
            WelredorConfig ueWelredorConfig = parcel.readInt() == 0 ? null : WelredorConfig.CREATOR.createFromParcel(parcel);
            UeDidomiConfig ueDidomiConfig = parcel.readInt() == 0 ? null : UeDidomiConfig.CREATOR.createFromParcel(parcel);
            UeOpenInWebConfig ueOpenInWebConfig = parcel.readInt() == 0 ? null : UeOpenInWebConfig.CREATOR.createFromParcel(parcel);
            RenovateCookies ueRenovateCookies = parcel.readInt() == 0 ? null : RenovateCookies.CREATOR.createFromParcel(parcel);
            SurveyList ueSurveyUserZoom = parcel.readInt() == 0 ? null : SurveyList.CREATOR.createFromParcel(parcel);

            ArrayList<CampaignBanner> openApp;
            if (parcel.readInt() == 0) {
                openApp = null;
            } else {
                int count = parcel.readInt();
                openApp = new ArrayList<>(count);
                // The for loop has an empty body and does its work in the update clause.
                // ParcelUtils2.readListItem reads one CampaignBanner into openApp and returns the
                // next index, and the loop stops when that index equals count. With a count of 0,
                // openApp stays an empty list that is not null, which differs from the null
                // produced by a 0 flag.
                for (int i = 0; i != count; i = ParcelUtils2.readListItem(CampaignBanner.CREATOR, parcel, openApp, i, 1)) {}
            }

            UeDfpTestAB dfpTestAB = parcel.readInt() == 0 ? null : UeDfpTestAB.CREATOR.createFromParcel(parcel);

            AbstractMap<String, String> mapValues;
            if (parcel.readInt() == 0) {
                mapValues = null;
            } else {
                int items = parcel.readInt();
                // LinkedHashMap keeps entries in the order they are read, which matches the
                // writer's iteration order. The initial capacity is the entry count.
                mapValues = new LinkedHashMap<>(items);
                for (int i = 0; i != items; i++) {
                    // Java evaluates arguments left to right, so the first readString is the key
                    // and the second is the value, matching the writer's key-then-value order.
                    mapValues.put(parcel.readString(), parcel.readString());
                }
            }

            ArrayList<DefaultIndexItem> defaultIndexList;
            if (parcel.readInt() == 0) {
                defaultIndexList = null;
            } else {
                int count = parcel.readInt();
                defaultIndexList = new ArrayList<>(count);
                // Uses the same index-returning loop as openApp, filling the list with
                // DefaultIndexItem records.
                for (int i = 0; i != count; i = ParcelUtils2.readListItem(DefaultIndexItem.CREATOR, parcel, defaultIndexList, i, 1)) {}
            }

            String urlDirectos = parcel.readString();
            String urlTimeline = parcel.readString();
            // Reads the flag first, and only when it is non-zero reads and boxes the second int. A
            // stored value of 0 therefore round-trips as Integer 0, not as null.
            Integer misValoresTestAb = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            LoginTestAbc loginTestAbc = parcel.readInt() == 0 ? null : LoginTestAbc.CREATOR.createFromParcel(parcel);
            NoAdsTestAB noAds = parcel.readInt() == 0 ? null : NoAdsTestAB.CREATOR.createFromParcel(parcel);
            SectionConfig mySectionConfig = parcel.readInt() == 0 ? null : SectionConfig.CREATOR.createFromParcel(parcel);
            LegacyTestAB abTestAB = parcel.readInt() == 0 ? null : LegacyTestAB.CREATOR.createFromParcel(parcel);
            UEPianoConfig pianoConfig = parcel.readInt() == 0 ? null : UEPianoConfig.CREATOR.createFromParcel(parcel);

            ArrayList<CampaignBanner> campaigns;
            if (parcel.readInt() == 0) {
                campaigns = null;
            } else {
                int count = parcel.readInt();
                campaigns = new ArrayList<>(count);
                // campaigns is read last, mirroring its place at the end of writeToParcel.
                for (int i = 0; i != count; i = ParcelUtils2.readListItem(CampaignBanner.CREATOR, parcel, campaigns, i, 1)) {}
            }

            // The arguments follow the constructor's parameter order, which is also the read order
            // above. Swapping two arguments of the same type, such as openApp and campaigns, would
            // still compile but would mix up the lists.
            return new UeConfig(
                    tableTaboola,
                    premiumConfig,
                    loginConfig,
                    autoplayConfig,
                    cmpConfig,
                    bazarConfig,
                    analiticaConfig,
                    usuarioContactoConfig,
                    ueFacebookConfig,
                    ueWelredorConfig,
                    ueDidomiConfig,
                    ueOpenInWebConfig,
                    ueRenovateCookies,
                    ueSurveyUserZoom,
                    openApp,
                    dfpTestAB,
                    mapValues,
                    defaultIndexList,
                    urlDirectos,
                    urlTimeline,
                    misValoresTestAb,
                    loginTestAbc,
                    noAds,
                    mySectionConfig,
                    abTestAB,
                    pianoConfig,
                    campaigns
            );
        }

        @Override
        public Object[] newArray(int size) {
            return new UeConfig[size];
        }
    }


}
