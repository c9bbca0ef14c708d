package com.gi.elmundo.main.holders.paywall

import com.gi.elmundo.main.analitica.StatsTracker

/**
 * Where a paywall or a subscription entry point was shown. value travels as the "purchaseFrom"
 * extra of PurchaseActivity and is turned back into the origin with getTypeByValue; the
 * declaration order is the one the subscription labels follow.
 */
enum class PaywallOrigen(val value: String) {
    BANNER_PORTADA("conocepremium-portada"),
    MENU("menuLateral"),
    NOTICIA_PIANO("noticia-piano"),
    CONSENT("pop-up consent"),
    OTHER("otro"),
    COMPANIES("mejores-empresas"),
    RICH("ricos"),
    SCHOOLS("colegios"),
    MASTERS("masters"),
    UNIVERSITIES("universidades"),
    PAYWALL_STATIC(StatsTracker.ORIGEN_PAYWALL),
    CONSENTLESS("consentless"),
    TOOLBAR_BUTTON(StatsTracker.ORIGEN_LOGIN_TOOLBAR),
    JUEGOS("juegos");

    companion object {

        /**
         * The origin whose value equals the given one; OTHER when none does (or value is null).
         */
        fun getTypeByValue(value: String?): PaywallOrigen {
            return entries.firstOrNull { it.value == value } ?: OTHER
        }

        /**
         * The login origin sent to analytics when the login starts from this paywall. Origins
         * without a login label of their own give the static paywall one.
         */
        fun getAnalyticLoginOrigen(type: PaywallOrigen?): String {
            return when (type) {
                BANNER_PORTADA -> StatsTracker.ORIGEN_LOGIN_BANNER
                MENU -> StatsTracker.ORIGEN_LOGIN_PAYWALL_MENU
                NOTICIA_PIANO -> StatsTracker.ORIGEN_LOGIN_PIANO_DEFAULT
                CONSENT, CONSENTLESS -> StatsTracker.ORIGEN_LOGIN_CONSENTLESS
                COMPANIES -> StatsTracker.ORIGEN_LOGIN_PIANO_COMPANIES
                RICH -> StatsTracker.ORIGEN_LOGIN_PIANO_RICH
                SCHOOLS -> StatsTracker.ORIGEN_LOGIN_PIANO_SCHOOLS
                MASTERS -> StatsTracker.ORIGEN_LOGIN_PIANO_MASTERS
                UNIVERSITIES -> StatsTracker.ORIGEN_LOGIN_PIANO_UNIVERSITIES
                PAYWALL_STATIC -> StatsTracker.ORIGEN_LOGIN_PAYWALL_STATIC
                TOOLBAR_BUTTON -> StatsTracker.ORIGEN_LOGIN_TOOLBAR
                JUEGOS -> StatsTracker.ORIGEN_LOGIN_PIANO_JUEGOS
                else -> StatsTracker.ORIGEN_PAYWALL
            }
        }
    }
}
