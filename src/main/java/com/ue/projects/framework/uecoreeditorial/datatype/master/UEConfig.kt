package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * The configuration of the app that the master gives ("config"): recommendations, premium,
 * login, autoplay, shop links, analytics, contact, social, consent texts, links, surveys,
 * campaigns, free parameters (extra), the live and timeline APIs and the tests. Kept as JSON (Gson)
 * in the master's preferences.
 */
data class UEConfig(
    var taboolaConfig: UETaboolaConfig? = null,
    var premiumConfig: UEPremiumConfig? = null,
    var loginConfig: UELoginConfig? = null,
    var autoplayConfig: UEAutoplayConfig? = null,
    var bazarConfig: UEBazarConfig? = null,
    var analiticaConfig: UEAnaliticaConfig? = null,
    var usuarioContactoConfig: UEUsuarioContactoConfig? = null,
    var ueFacebookConfig: UEFacebookConfig? = null,
    var ueDidomiConfig: UEDidomiConfig? = null,
    var ueOpenInWebConfig: UEOpenInWebConfig? = null,
    var ueSurveyUserZoom: UESurveyUserZoom? = null,
    var campaigns: List<UECampaign>? = null,
    var extra: MutableMap<String, String>? = null,
    var apiDirectUrl: String? = null,
    var apiTimelineUrl: String? = null,
    var signWallTestPro: Int = 100,
    var loginTestABC: UELoginTestABC? = null,
    var pianoConfig: UEPianoConfig? = null,
)
