package com.ue.projects.framework.ueeventosdeportivos;

import android.widget.ImageView;

import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.ueeventosdeportivos.interfaces.ConnectionsDataInterface;
import com.ue.projects.framework.ueeventosdeportivos.listeners.AdsInterface;
import com.ue.projects.framework.ueeventosdeportivos.listeners.RequestListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener;

/**
 * Settings and services of the sports module (one instance): the site and the URL templates of the
 * agenda feeds, the network access and the ad settings. Without a network access of its own, the
 * module goes through the editorial core's connections and image loader.
 */
public class UEDeportivosManager {

    public static final Companion Companion = new Companion();

    public static final UEDeportivosManager instance = new UEDeportivosManager();

    /** Site code put in the feed URLs ("{site}"). */
    public String mSite;
    /** Template of the agenda events URL ({site}, {date}, {idPreset}, {eventsIds}, {timezoneoffset}). */
    public String mUrlEventos;
    /** Template of the URL that counts the live events. */
    public String mUrlCountEventos;

    private ConnectionsDataInterface connectionsDataInterface;
    private AdsInterface adsInterface;

    private UEDeportivosManager() {
    }

    public static UEDeportivosManager getInstance() {
        return instance;
    }

    public ConnectionsDataInterface getConnectionsDataInterface() {
        if (connectionsDataInterface == null) {
            connectionsDataInterface = new CoreConnections();
        }
        return connectionsDataInterface;
    }

    public void setConnectionsDataInterface(ConnectionsDataInterface connectionsDataInterface) {
        this.connectionsDataInterface = connectionsDataInterface;
    }

    public AdsInterface getAdsInterface() {
        return adsInterface;
    }

    public void setAdsInterface(AdsInterface adsInterface) {
        this.adsInterface = adsInterface;
    }

    /**
     * Java access to the single instance, as a Kotlin companion gives it.
     */
    public static final class Companion {

        private Companion() {
        }

        public UEDeportivosManager getInstance() {
            return instance;
        }
    }

    /**
     * The editorial core's network access and image loader, used when the app set none for sports.
     */
    private static final class CoreConnections implements ConnectionsDataInterface {

        @Override
        public void getStringRequest(String url, boolean utf8Encoding, final RequestListener listener) {
            UECoreManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest(url, utf8Encoding,
                    new ConnectionsInterface() {
                        @Override
                        public void onSuccess(String response) {
                            if (listener != null) {
                                listener.onSuccess(response);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (listener != null) {
                                listener.onError(error);
                            }
                        }
                    });
        }

        @Override
        public void loadImage(String url, final ImageView imageView, final ResultListener listener) {
            if (imageView == null) {
                return;
            }
            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(imageView.getContext(), url, imageView,
                    new AsyncLoadInterface() {
                        @Override
                        public void onSuccess() {
                            if (listener != null) {
                                listener.onLoadFinished(imageView, ResultListener.LoadResult.RESULT_OK);
                            }
                        }

                        @Override
                        public void onError() {
                            if (listener != null) {
                                listener.onLoadFinished(imageView, ResultListener.LoadResult.RESULT_FAIL);
                            }
                        }
                    });
        }
    }
}
