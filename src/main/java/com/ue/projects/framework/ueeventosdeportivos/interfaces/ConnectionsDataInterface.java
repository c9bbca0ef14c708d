package com.ue.projects.framework.ueeventosdeportivos.interfaces;

import android.widget.ImageView;

import com.ue.projects.framework.ueeventosdeportivos.listeners.RequestListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener;

/**
 * The network access of the sports screens: text requests of the feeds and the loading of crests,
 * flags and photos into views.
 */
public interface ConnectionsDataInterface {

    void getStringRequest(String url, boolean utf8Encoding, RequestListener listener);

    void loadImage(String url, ImageView imageView, ResultListener listener);
}
