package com.ue.projects.framework.uecoreeditorial

import android.content.Context
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.interfaces.CmpInterface
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionDataInterface
import com.ue.projects.framework.uecoreeditorial.interfaces.ImageLoaderInterface
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAdsInterface
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface
import com.ue.projects.framework.uecoreeditorial.interfaces.UEPurchasesInterface
import com.ue.projects.framework.uemenu.UEMenuManager
import com.ue.projects.framework.uemenu.conectivity.ConnectionsInterface
import com.ue.projects.framework.uemenu.conectivity.MobileServiceInterface

/***
 * This class stores the information with the supported information.
 */
class UECoreManager
    /**
     * Instance singleton
     */
    private constructor()
{
    // Must be set through addConnectionDataInterface before it is read. Reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var connectionsDataInterface: ConnectionDataInterface
    // Set by addMobileServiceInterface. isInitialized does not check it, so it can still be unset
    // when that returns true.
    lateinit var mobileServiceInterface: MobileServiceInterface
    var analyticInterface: UEAnalyticInterface? = null
    var adsInterface: UEAdsInterface? = null
    var purchaseInterface : UEPurchasesInterface? = null
    var cmpInterface : CmpInterface? = null
    lateinit var imageLoaderInterface: ImageLoaderInterface

    /**
     * This method add the object to UECoreManager class to get the connections interface to manage the request
     * @param connectionsInterface It is the interface parameter from the connection object
     */
    fun addConnectionDataInterface(connectionsInterface: ConnectionDataInterface)
    {
        this.connectionsDataInterface = connectionsInterface
        // Registers a bridge so the menu module reads its config from the master edition and sends
        // string requests through this manager.
        UEMenuManager.getInstance().addConnectionDataInterface(object : com.ue.projects.framework.uemenu.conectivity.ConnectionDataInterface{
            override fun getConfig(context: Context, key: String): String
            {
                // Returns an empty string when the master is not initialized, the edition or its
                // configuration is null, or the key is absent.
                if (UEMaster.isInitialized() && UEMaster.getMaster(context).edition != null && UEMaster.getMaster(context).edition.configuration != null)
                {
                    if (UEMaster.getMaster(context).edition.configuration != null && UEMaster.getMaster(context).edition.configuration?.containsKey(key)!!)
                    {
                        var value = UEMaster.getMaster(context).edition.configuration?.get(key)

                        // A key that is present with a null value also yields an empty string.
                        if (value == null)
                        {
                            value = ""
                        }
                        return value!!
                    }
                }

                return ""
            }

            override fun getStringRequest(url: String, utf8Encoding: Boolean, connectionsInterface: ConnectionsInterface)
            {
                // The field is read on every call, so a later addConnectionDataInterface also
                // changes where this bridge sends requests.
                this@UECoreManager.connectionsDataInterface.getStringRequest(url, utf8Encoding, UECoreManagerConnectionsAdapter(connectionsInterface))
            }

        })
    }

    /**
     * This method add the object to UECoreManager class to get the imageLoader interface to download the image
     * @param imageInterface It is the interface parameter from the imageLoaderInterface object
     */
    fun addImageLoaderInterface(imageInterface: ImageLoaderInterface)
    {
        this.imageLoaderInterface = imageInterface
    }

    /**
     * This method add the object to UECoreManager class to get the MobileService interface to identified the service supported.
     * @param msInterface It is the interface parameter from the MobileServiceInterface object.
     */
    fun addMobileServiceInterface(msInterface: MobileServiceInterface)
    {
        this.mobileServiceInterface = msInterface
        // Both methods read the field at call time, so the menu always sees the interface added
        // last.
        UEMenuManager.getInstance().addMobibleServiceInterface(object : com.ue.projects.framework.uemenu.conectivity.MobileServiceInterface{
            override fun isGoogleServices() : Boolean{
                return this@UECoreManager.mobileServiceInterface.isGoogleServices()
            }
            override fun isHuaweiServices() : Boolean{
                return this@UECoreManager.mobileServiceInterface.isHuaweiServices()
            }
        })
    }

    /**
     * This method add the object to UECoreManager class to get the analytics interface
     * @param aInterface It is the interface parameter from the connection object
     */
    fun addAnalyticInterface(aInterface: UEAnalyticInterface)
    {
        analyticInterface = aInterface
    }

    /**
     * This method add the object to UECoreManager class to get the ads interface
     * @param aInterface It is the interface parameter from the connection object
     */
    fun addAdsInterface(aInterface: UEAdsInterface)
    {
        adsInterface = aInterface
    }

    /**
     * This method add the object to UECoreManager class to get the purchases interface
     * @param aInterface It is the interface parameter from the connection object
     */
    fun addPurchasesInterface(aInterface: UEPurchasesInterface)
    {
        purchaseInterface = aInterface
    }

    /**
     * This method add the object to UECoreManager class to get the CMP interface
     * @param aInterface It is the interface parameter from the connection object
     */
    fun addCmpInterface(aInterface: CmpInterface)
    {
        cmpInterface = aInterface
    }

    /***
     * This method returns if the class is initialized or not yet
     * @return Returns true if the manager is initialized or not
     */
    fun isInitialized(): Boolean
    {
        // Only the connection and image loader interfaces count here. The nullable interfaces and
        // the mobile service interface are not checked.
        return ( this::connectionsDataInterface.isInitialized ) && ( this::imageLoaderInterface.isInitialized )
    }

    companion object
    {
        // The single instance is created as soon as the companion loads, so getInstance never
        // returns null.
        @Volatile
        private var INSTANCE: UECoreManager = UECoreManager()

        @get:JvmName("instance")
        val instance: UECoreManager
            get() = getInstance()

        fun getInstance(): UECoreManager
        {
            synchronized(this) {
                return INSTANCE
            }
        }
    }
}
