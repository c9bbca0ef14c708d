package com.ue.projects.framework.uemenu

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ue.projects.framework.uemenu.conectivity.ConnectionDataInterface
import com.ue.projects.framework.uemenu.conectivity.MobileServiceInterface
import com.ue.projects.framework.uemenu.datatypes.MenuConfiguration
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.uemenu.datatypes.MySectionConf
import com.ue.projects.framework.uemenu.utils.Utils

/***
 * Holds the menus of the app once they are parsed (the main menu, the lateral menu and the
 * navigation bar) and what the menu module needs from the app (its configuration, its requests and
 * the mobile services of the device).
 */
class UEMenuManager
    /**
     * Instance singleton
     */
    private constructor()
{
    // Set by the app through addConnectionDataInterface; null until then.
    var connectionsDataInterface: ConnectionDataInterface? = null
    var mobileServiceInterface: MobileServiceInterface? = null

    var menuNav: MenuConfiguration? = null
        private set
    var menuLateral: MenuConfiguration? = null
        private set
    var menuNavBar: MenuConfiguration? = null
        private set

    // Whether the navigation bar is shown; set from the edition.
    var showNavBar: Boolean = false
        private set

    /**
     * Limits of "my section", as the main menu gives them (the lateral menu when the main one has
     * none). Null until a menu that has them is set.
     */
    val mySectionConf: MySectionConf?
        get() = menuNav?.mySectionConf ?: menuLateral?.mySectionConf

    /**
     * This method add the object to UEMenuManager class to get the connections interface to manage the request
     * @param connectionsInterface It is the interface parameter from the connection object
     */
    fun addConnectionDataInterface(connectionsInterface: ConnectionDataInterface)
    {
        this.connectionsDataInterface = connectionsInterface
    }

    /**
     * This method add the object to UEMenuManager class to get the MobileService interface to identified the service supported.
     * @param msInterface It is the interface parameter from the MobileServiceInterface object.
     */
    fun addMobibleServiceInterface(msInterface: MobileServiceInterface)
    {
        this.mobileServiceInterface = msInterface
    }

    fun setNavigationBarEnabled(enabled: Boolean)
    {
        showNavBar = enabled
    }

    /**
     * The item marked as the home of the app: the first entry of the navigation bar, null when no
     * navigation bar menu is set.
     */
    fun getMenuHome(): MenuItem?
    {
        val items = menuNavBar?.items
        if (items.isNullOrEmpty()) {
            return null
        }
        return items[0]
    }

    /**
     * The first item (main menu, then lateral menu, then navigation bar) whose id is id.
     */
    fun getMenuFromId(id: String?): MenuItem?
    {
        if (TextUtils.isEmpty(id)) {
            return null
        }
        return findItem { TextUtils.equals(it.id, id) }
    }

    /**
     * The first item whose JSON url, API url or web url is url.
     */
    fun getMenuFromUrl(url: String?): MenuItem?
    {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        return findItem { TextUtils.equals(it.urlJSON, url) || TextUtils.equals(it.urlJSONAPI, url) || TextUtils.equals(it.urlWeb, url) }
    }

    /**
     * The first item whose action type (tipo_contenido) is contentType.
     */
    fun getMenuFromContentType(contentType: String?): MenuItem?
    {
        if (TextUtils.isEmpty(contentType)) {
            return null
        }
        return findItem { TextUtils.equals(it.actionType, contentType) }
    }

    private fun findItem(matches: (MenuItem) -> Boolean): MenuItem?
    {
        for (menu in listOf(menuNav, menuLateral, menuNavBar)) {
            val items = menu?.asUniqueList ?: continue
            for (item in items) {
                if (item != null && matches(item)) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Loads the icon at url into imageView. When it cannot be loaded and the item has an apiId,
     * the icon of the entry with that apiId is tried instead.
     */
    fun loadIconFromUrl(url: String?, apiId: String?, imageView: ImageView)
    {
        if (TextUtils.isEmpty(url)) {
            loadIconFromApiId(apiId, imageView)
            return
        }
        imageView.visibility = View.VISIBLE
        Glide.with(imageView)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean
                {
                    val fallback = getIconUrlFromApiId(apiId, imageView)
                    if (fallback != null && !TextUtils.equals(fallback, url)) {
                        imageView.post { loadIconFromUrl(fallback, null, imageView) }
                        return true
                    }
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean
                {
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * Loads the icon of the menu entry that has apiId and an icon url (the dark one with the dark
     * theme, when it exists). Without one the view is hidden.
     */
    fun loadIconFromApiId(apiId: String?, imageView: ImageView)
    {
        val url = getIconUrlFromApiId(apiId, imageView)
        if (url == null) {
            imageView.setImageDrawable(null)
            imageView.visibility = View.GONE
            return
        }
        loadIconFromUrl(url, null, imageView)
    }

    private fun getIconUrlFromApiId(apiId: String?, imageView: ImageView): String?
    {
        if (TextUtils.isEmpty(apiId)) {
            return null
        }
        val item = findItem { TextUtils.equals(it.apiId, apiId) && !it.icono.isNullOrEmpty() && it.icono.startsWith("http") }
            ?: return null
        return if (Utils.isDarkTheme(imageView.context) && !item.iconoDark.isNullOrEmpty()) item.iconoDark else item.icono
    }

    companion object
    {
        // The single instance is created as soon as the companion loads, so getInstance never
        // returns null.
        @Volatile
        private var INSTANCE: UEMenuManager = UEMenuManager()

        @get:JvmName("instance")
        val instance: UEMenuManager
            get() = getInstance()

        @JvmStatic
        fun getInstance(): UEMenuManager
        {
            synchronized(this) {
                return INSTANCE
            }
        }

        /**
         * The main menu (the one of the sections).
         */
        fun initMenuNav(menuConfiguration: MenuConfiguration?)
        {
            getInstance().menuNav = menuConfiguration
        }

        /**
         * The lateral (burger) menu.
         */
        fun initMenuLateral(menuConfiguration: MenuConfiguration?)
        {
            getInstance().menuLateral = menuConfiguration
        }

        /**
         * The navigation bar menu.
         */
        fun initMenuNavBar(menuConfiguration: MenuConfiguration?)
        {
            getInstance().menuNavBar = menuConfiguration
        }
    }
}
