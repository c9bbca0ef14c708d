package com.gi.elmundo.main.configuration

import android.text.TextUtils
import com.gi.elmundo.main.R

/**
 * Helper to colorize components by section.
 */
object MenuConfiguration {

    //ACTIONS MENU
    const val ACTION_ULTIMAHORA          = "ultimahora"
    /**
     * Several values here are shared with other constants: "portada" is also MENU_PORTADA and
     * "notificaciones" is also ID_NOTIFICATIONS. A string check against either constant matches
     * both.
     */
    const val ACTION_PORTADA             = "portada"
    const val ACTION_NOTICIAS            = "noticias"
    const val ACTION_TABS_COLEGIOS       = "tabs-colegios"
    const val ACTION_TABS_UNIVERSIDADES  = "tabs-universidades"
    const val ACTION_TABS                = "tabs"
    const val ACTION_TABS_ANDROID        = "tabs_android"
    const val ACTION_LOTERIAS            = "loterias"
    const val ACTION_LOTERIA_DETALLE     = "loteria-detalle"
    const val ACTION_JUEGOS              = "juegos"
    const val ACTION_JUEGOS_ESTADISTICAS = "juegos_estadisticas"
    const val ACTION_TODAY_COVER         = "elmundoportada"
    const val ACTION_EDICION_IMPRESA     = "edicion-impresa"
    const val ACTION_ELECCIONES_CONGRESO = "elecciones_congreso"
    const val ACTION_ELECCIONES_SENADO   = "elecciones_senado"

    //ACTIONS PLAYER
    const val ACTION_DIRECTO             = "directo"

    //ACTIONS INTERNOS
    const val ACTION_NOT_CLICKABLE       = ""
    const val ACTION_FAVORITOS           = "mFavoritos"
    const val ACTION_CONFIGURACION       = "mConfiguracion"
    const val ACTION_ALTAVOZ             = "mAltaVoz"
    const val ACTION_SUSCRIBETE          = "mSuscribete"
    const val ACTION_NOTICIA             = "noticia"
    const val ACTION_WEB                 = "web"
    const val ACTION_NOTIFICATIONS       = "notificaciones"
    const val ACTION_NAVEGADOR           = "navegador"
    const val ACTION_ELMUNDO_PREMIUM     = "suscripcion"
    const val ACTION_ELMUNDO_LOGIN       = "login"
    const val ACTION_SUBMENU             = "submenu"
    const val ACTION_ANIDADO             = "anidado"
    const val ACTION_EMBEDDED_WEBVIEW    = "embeddedWebview"
    const val ACTION_EMBEDDED_WEBVIEW_LOGIN = "embeddedWebviewLogin"
    const val ACTION_TYPE_MANAGE_DEVICES = "gestionar_dispositivos"
    const val ACTION_TYPE_APPEARANCE     = "apariencia"
    const val ACTION_TYPE_FAQS           = "preguntas_frecuentes"
    const val ACTION_TYPE_PRIVACY        = "ajustes_privacidad"
    const val ACTION_TYPE_MY_ACCOUNT     = "micuenta"
    const val ACTION_TYPE_NEWSLETTERS    = "newsletters"
    const val ACTION_TYPE_CONTACT_US     = "contacta_con_nosotros"
    const val ACTION_TYPE_SEPARATOR      = "separador"
    const val ACTION_RESULTADOS_FUTBOL   = "resultadosFutbol"
    const val ACTION_RESULTADOS_AGENDA   = "resultadosAgenda"
    const val ACTION_RESULTADOS_BALONCESTO  = "resultadosBaloncesto"
    const val ACTION_CLASIFICACION_FUTBOL   = "clasificacionFutbol"
    const val ACTION_STATISTICS_COMPETITION = "estadisticasCompeticion"
    const val ACTION_CLASIFICACION_BALONCESTO   = "clasificacionBaloncesto"
    const val ACTION_CALENDARIO_MOTOR    = "calendarioMotor"
    const val ACTION_RESULTADOS_MOTOR    = "resultadosMotor"
    const val ACTION_CLASIFICACION_MOTOR = "clasificacionMotor"
    const val ACTION_RESULTADOS_CICLISMO = "resultadosCiclismo"
    const val ACTION_RESULTADOS_TENIS    = "resultadosTenis"
    const val ACTION_CLASIFICACION_TENIS = "clasificacionTenis"
    const val ACTION_RESULTADOS_TENIS_RONDAS = "resultadosTenisRondas"
    const val ACTION_CLASIFICACION_CICLISMO  = "clasificacionCiclismo"
    const val ACTION_GUIA_TV             = "guiatv"
    const val ACTION_GUIA_TV_PARRILLA    = "parrilla"
    const val ACTION_APP_LINK            = "link_app"
    const val ACTION_CONOCE_NUESTRAS_APPS = "conoce-apps"

    // RANKINGS
    const val ACTION_RANKING_MASTERS        = "masters_ranking"
    const val ACTION_RANKING_MASTERS_ONLINE = "masters_online_ranking"
    const val ACTION_RANKING_RICOS          = "ricos_ranking"
    const val ACTION_RANKING_COLEGIOS       = "colegios_ranking"
    const val ACTION_RANKING_GRADOS         = "grados_ranking"
    const val ACTION_RANKING_MBA            = "mba_ranking"
    const val ACTION_RANKING_MBA_ONLINE     = "mba_online_ranking"
    const val ACTION_RANKING_UNIVERSIDADES  = "universidades_ranking"
    const val ACTION_RANKING_COMPANIES      = "empresas_ranking"
    const val ACTION_RANKING_COTOS          = "cotos_ranking"

    /**
     * Menu ids
     */
    const val FROM_MY_SECTION = "my_section"
    const val ID_ALTAVOZ         = "altavoz"
    const val ID_FAVORITOS       = "favoritos"
    const val ID_CONFIGURACION   = "configuracion"
    const val ID_NOTIFICATIONS   = "notificaciones"
    const val NAME_CONFIGURACION = "Configuraci\u00f3n"
    const val NAME_NOTIFICATIONS = "Notificaciones"
    const val NAME_SUSCRIBETE    = "Suscr\u00edbete"
    const val ID_SUSCRIBETE      = "suscribete"
    const val ID_AGENDA          = "agenda"
    const val ID_LOTERIA         = "loteria"
    const val ID_ELECCIONES_NO_EN_PORTADA  = "elecciones_android_np"
    const val ID_ELECCIONES_EN_PORTADA     = "elecciones_android_p"

    // Identificadores menupadre
    const val MENU_LOGO  = "logo"
    const val MENU_PROFILE  = "profile"
    const val MENU_PORTADA  = "portada"
    const val MENU_DIRECTOS  = "directos"

    /********************************************************
     * Special Element Colorizers
     ********************************************************/
    const val SECCION_VIAJES = "viajes"
    const val SECCION_METROPOLI = "metropoli"
    const val SECCION_LOC = "loc"
    const val SECCION_YO = "yodona"
    const val SECCION_ECONOMIA = "economia"

    const val ID_PORTADILLA_VIAJES     = "portadilla_viajes"
    const val ID_PORTADILLA_METROPOLI  = "portadilla_metropoli"
    const val ID_PORTADILLA_LOC        = "portadilla_loc"
    const val ID_PORTADILLA_YO         = "portadilla_yodona"
    const val ID_PORTADILLA_ECONOMIA   = "portadilla_economia"

    /**
     * True for the exact portadilla id or for any id that starts with "viajes". Null is false for
     * both checks.
     */
    @JvmStatic
    fun isViajes(sectionId: String?) = TextUtils.equals(ID_PORTADILLA_VIAJES,sectionId)
            || (sectionId != null && sectionId.startsWith(SECCION_VIAJES))

    @JvmStatic
    fun isMetropoli(sectionId: String?) = TextUtils.equals(ID_PORTADILLA_METROPOLI,sectionId)
            || (sectionId != null && sectionId.startsWith(SECCION_METROPOLI))

    /**
     * Any id starting with "loc" counts as LOC, not only "loc" itself.
     */
    @JvmStatic
    fun isLOC(sectionId: String?) = TextUtils.equals(ID_PORTADILLA_LOC,sectionId)
            || (sectionId != null && sectionId.startsWith(SECCION_LOC))

    @JvmStatic
    fun isYO(sectionId: String?) = TextUtils.equals(ID_PORTADILLA_YO,sectionId)
            || (sectionId != null && sectionId.startsWith(SECCION_YO))

    @JvmStatic
    fun isEconomy(sectionId: String?) = TextUtils.equals(ID_PORTADILLA_ECONOMIA,sectionId)
            || (sectionId != null && sectionId.startsWith(SECCION_ECONOMIA))

    /**
     * True when the id matches any of the five channel checks. Each check is either an exact
     * portadilla id or a prefix match.
     */
    @JvmStatic
    fun isChannel(sectionId: String?) = isViajes(sectionId) || isMetropoli(sectionId)
            || isLOC(sectionId) || isYO(sectionId) || isEconomy(sectionId)

    /**
     * Helper to decide what to paint for a section, and return the default value if not implemented here.
     *
     * @param mSection The section received from edition.
     * @param defaultRes Color returned if the section is not on this group.
     */
    @JvmStatic
    fun getColorBySection(mSection: String?, defaultRes: Int?): Int {
        // Null is replaced before the channel checks run.
        var mSection = mSection
        if (mSection == null) {
            mSection = ""
        }
        // None of the five prefixes is a prefix of another, so at most one branch matches. If an
        // overlapping prefix is added, this order decides which one wins.
        if (isViajes(mSection)) {
            return R.color.channel_viaje
        } else if (isMetropoli(mSection)) {
            // Metropoli reuses its toolbar color here rather than a channel_ color.
            return R.color.bg_toolbar_metropoli
        } else if (isLOC(mSection)) {
            return R.color.channel_loc
        } else if (isYO(mSection)) {
            return R.color.channel_yo
        } else if (isEconomy(mSection)) {
            return R.color.channel_economy
        }

        // When no channel matches and defaultRes is null, the result is bg_tag_detail.
        return defaultRes ?: R.color.bg_tag_detail
    }

    /**
     * Helper to decide what to paint for toolbar background color for a section, and return the default value if not implemented here.
     *
     * @param mSection The section received from edition.
     * @param defaultColor Default color for section not implemented here.
     */
    @JvmStatic
    fun getToolbarColorBySection(mSection: String?, defaultColor: Int): Int {
        var mySection = mSection

        if (mySection == null) {
            mySection = ""
        }

        return when {
            // YO is listed explicitly but gives the same result as the else branch. Only economy
            // gets its own toolbar color.
            isYO(mySection) -> {
                defaultColor
            }
            isEconomy(mySection) -> {
                R.color.bg_toolbar_economy
            }
            else -> {
                defaultColor
            }
        }
    }

    /**
     * Helper to decide what to paint for title color for a section, and return the default value if not implemented here.
     *
     * @param mSection The section received from edition.
     * @param defaultColor Default color for section not implemented here.
     */
    @JvmStatic
    fun getTitleColorBySection(mSection: String?, defaultColor: Int): Int {
        var mySection = mSection

        if (mySection == null) {
            mySection = ""
        }

        // YO and economy prefixes cannot both match, so only economy sections get elmundo_black.
        // For example, "economia_bolsa" gives black, while "yodona" and unknown ids give
        // defaultColor.
        return if (isYO(mySection) || !isEconomy(mySection)) {
            defaultColor
        } else
            R.color.elmundo_black
    }

    /**
     * Helper to return the link color by section.
     *
     * @param section The section received from edition.
     */
    @JvmStatic
    fun getColorLinkBySection(section: String?): Int {

        // Only Viajes, LOC and YO get a channel color. Metropoli, economy and any other section,
        // including null, get black.
        when {
            isViajes(section) -> {
                return R.color.channel_viaje
            }
            isLOC(section) -> {
                return R.color.channel_loc
            }
            isYO(section) -> {
                return R.color.channel_yo
            }
            else -> return R.color.elmundo_black // Set black for the rest
        }
    }

    /**
     * Helper to return article tags background by a section.
     *
     * @param section The section received from edition.
     * @return Resource id of the color.
     */
    @JvmStatic
    fun getTagBackground(section: String?): Int {
        // The fallback is the same resource used by getComponentBackground, so both share one
        // default color.
        return when {
            isViajes(section) -> R.color.bg_tags_viajes
            isMetropoli(section) -> R.color.bg_tag_metropoli
            else -> R.color.bg_components_default
        }
    }

    /**
     * Helper to return the background of the components an article can have.
     *
     * @param section The section received from edition.
     * @return Resource id of the color.
     */
    @JvmStatic
    fun getComponentBackground(section: String?): Int {
        // Only Viajes and Metropoli differ from the default. Other channels such as LOC, YO and
        // economy use bg_components_default.
        return when {
            isViajes(section) -> R.color.bg_components_viajes
            isMetropoli(section) -> R.color.bg_components_metropoli
            else -> R.color.bg_components_default
        }
    }

    /**
     * Helper to return an article signature background.
     *
     * @param section The section received from edition.
     * @return Resource id of the color.
     */
    @JvmStatic
    fun getFirmaBackground(section: String?): Int {
        // The Metropoli resource follows a different naming pattern than the Viajes one
        // (metropoli_firma_bg rather than bg_firma_*), so search by that name when changing it.
        return when {
            isViajes(section) -> R.color.bg_firma_viajes
            isMetropoli(section) -> R.color.metropoli_firma_bg
            else -> R.color.signature_background
        }
    }

}
