/*
 * Opinion-article variant of NoticiaDetailFragment: the static factories put the arguments built
 * by getBundleArgs on a new instance, and the overrides report the content type "opinion" and pick
 * an ad model from the reader's subscription and the item's paywall state.
 */
package com.gi.elmundo.main.fragments;

import android.os.Bundle;

import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;

public class OpinionDetailFragment extends NoticiaDetailFragment {
    public OpinionDetailFragment() {
    }

    public static OpinionDetailFragment newInstance(NoticiaItem noticiaItem, String nextTitle, String previousTitle, boolean autoLoad, String idSection, String from) {
        return newInstance(noticiaItem, null, nextTitle, previousTitle, autoLoad, idSection, from);
    }

    public static OpinionDetailFragment newInstance(NoticiaItem noticiaItem, String noticiaUrl, String nextTitle, String previousTitle, boolean autoLoad, String idSection, String from) {
        OpinionDetailFragment f = new OpinionDetailFragment();
        Bundle args = getBundleArgs(noticiaItem, noticiaUrl, nextTitle, previousTitle, autoLoad, idSection, from);
        f.setArguments(args);
        return f;
    }

    @Override
    protected String getAdModel() {
        String adModel;
        // Checks run in order and the first match wins: a subscriber gets noticia_suscriptor, then
        // a premium item gives opinion_premium, then signwall gives opinion_signwall, else
        // opinion; so a non-subscriber on a premium signwall item gets opinion_premium.
        adModel = isPremium()?"noticia_suscriptor":getNoticiaItem().isPremium()?"opinion_premium":isSignWallType()? "opinion_signwall":"opinion";
        return adModel;
    }

    @Override
    protected String getContentType() {
        return "opinion";
    }
}
