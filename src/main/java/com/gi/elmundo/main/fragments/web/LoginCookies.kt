package com.gi.elmundo.main.fragments.web

import android.content.Context
import android.webkit.CookieManager
import com.ue.projects.framework.ueconnectivity.UECookiesManager
import com.ue.projects.framework.ueregistro.UERegistroManager

/**
 * LoginCookies
 * Gestor simple de cookies de login para WebView
 */
object LoginCookies {

    // Cookies esenciales
    private val AUTH_COOKIES = listOf(
        "REGMUNDO",
        "UERegAccess",
        "REGMUNDOSEC",
        "apw_auth"
    )

    /**
     * Sincroniza las cookies de login almacenadas con el CookieManager
     * @param url URL donde aplicar las cookies
     * @param context Contexto de la aplicación
     */
    fun setUserCookies(url: String?, context: Context?) {
        // A null context or empty url returns here without touching any cookie, so logged-out
        // cookies are not cleared either.
        if (context == null || url.isNullOrEmpty()) return

        val cookieManager = CookieManager.getInstance()

        // 1. Verificar si el usuario está logueado
        if (!UERegistroManager.getInstance().isUsuarioLogado(context)) {
            // Each auth cookie is overwritten with an empty value and Max-Age=0, which expires it
            // at once.
            clearAuthCookies(url, cookieManager)
            return
        }

        // 2. Obtener todas las cookies como string completo
        val allCookies = UECookiesManager.get().getStringCookies(context)

        // 3. Si hay cookies almacenadas, aplicarlas directamente
        if (!allCookies.isNullOrEmpty()) {
            // When the stored string exists, the individual fallback is skipped entirely.
            setCookiesFromString(url, allCookies, cookieManager)
            return
        }

        // 4. Fallback: aplicar cookies individuales si no hay string completo
        setIndividualAuthCookies(url, context, cookieManager)
    }

    /**
     * Establece cookies desde un string completo
     * @param url URL donde aplicar las cookies
     * @param cookiesStr String con todas las cookies
     * @param cookieManager Gestor de cookies
     */
    private fun setCookiesFromString(url: String, cookiesStr: String, cookieManager: CookieManager) {
        // Example: "a=1; b=2" sets "a=1" and "b=2", each followed by COOKIE_SUFFIX. Any entry
        // whose text contains REGMUNDOSEC is skipped.
        cookiesStr.split(';')
            .map { it.trim() }
            .filter { it.isNotEmpty() && !it.contains("REGMUNDOSEC") } // Excluir REGMUNDOSEC
            .forEach { cookie ->
                cookieManager.setCookie(url, cookie + COOKIE_SUFFIX)
            }
    }

    /**
     * Establece cookies individuales como respaldo
     * @param url URL donde aplicar las cookies
     * @param context Contexto de la aplicación
     * @param cookieManager Gestor de cookies
     */
    private fun setIndividualAuthCookies(url: String, context: Context, cookieManager: CookieManager) {
        for (cookieName in AUTH_COOKIES) {
            var cookieValue = UECookiesManager.get().getCookieStr(context, cookieName)
            
            if (!cookieValue.isNullOrEmpty()) {
                // Añadir SameSite=None; Secure si no está presente
                if (!cookieValue.contains(COOKIE_SUFFIX_SAMESITE)) {
                    cookieValue += COOKIE_SUFFIX
                }
                cookieManager.setCookie(url, cookieValue)
            }
        }
    }

    /**
     * Limpia cookies de autenticación
     * @param url URL donde limpiar las cookies
     * @param cookieManager Gestor de cookies
     */
    private fun clearAuthCookies(url: String, cookieManager: CookieManager) {
        for (cookieName in AUTH_COOKIES) {
            // The path and domain here match COOKIE_SUFFIX, because a cookie is only replaced when
            // name, path and domain all match.
            cookieManager.setCookie(url, cookieName + COOKIE_DELETE_SUFFIX)
        }
    }
    
    // Constantes para mejor legibilidad
    private const val COOKIE_UE_REG_ACCESS = "UERegAccess"
    private const val COOKIE_REGMUNDO = "REGMUNDO"
    private const val COOKIE_REGMUNDOSEC = "REGMUNDOSEC"
    private const val COOKIE_APW_AUTH = "apw_auth"
    private const val COOKIE_SUFFIX = "; path=/; domain=.elmundo.es; SameSite=None; Secure"
    private const val COOKIE_SUFFIX_SAMESITE = "SameSite"
    private const val COOKIE_DELETE_SUFFIX = "=; Max-Age=0; path=/; domain=.elmundo.es"
    private const val COOKIE_SEPARATOR = ";"
}
