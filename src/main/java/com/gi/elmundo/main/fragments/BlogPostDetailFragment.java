/*
 * Shows a single blog post as a news detail. It differs from NoticiaDetailFragment only in its ad
 * model and content type.
 */
package com.gi.elmundo.main.fragments;

import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;

public class BlogPostDetailFragment extends NoticiaDetailFragment
{
    public static BlogPostDetailFragment newInstance(NoticiaItem noticiaItem, String nextTitle, String previousTitle, boolean autoLoad, String idSection, String from)
    {
        // Passes a null url and otherwise forwards every argument unchanged.
        return newInstance(noticiaItem, null, nextTitle, previousTitle, autoLoad, idSection, from);
    }

    public static BlogPostDetailFragment newInstance(NoticiaItem noticiaItem, String url, String nextTitle, String previousTitle, boolean autoLoad, String idSection, String from)
    {
        BlogPostDetailFragment newsDetailFragment = new BlogPostDetailFragment();
        newsDetailFragment.setArguments(getBundleArgs(noticiaItem, url, nextTitle, previousTitle, autoLoad, idSection, from));
        return newsDetailFragment;
    }

    @Override
    protected String getAdModel()
    {
        // The checks run in priority order: subscriber first, then a premium post, then a signwall
        // post. Anything else uses plain "blogpost", so a subscriber reading a premium post still
        // gets "noticia_suscriptor".
        if(isPremium())
        {
            return "noticia_suscriptor";
        }
        else if(getNoticiaItem().isPremium() == Boolean.TRUE)
        {
            return "blogpost_premium";
        }
        else if(isSignWallType())
        {
            return "blogpost_signwall";
        }

        return "blogpost";
    }

    @Override
    protected String getContentType()
    {
        return "blogpost";
    }
}
