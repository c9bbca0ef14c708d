/*
 * ParseCMSTask completion callback that holds one NoticiaDetailFragment and, when parsing
 * finishes, passes that fragment and the resulting CMSItem to the static
 * NoticiaDetailFragment.$r8$lambda$f1uEZZ9yCfZN__139pYsaKuKOGg.
 */
package com.gi.elmundo.main.fragments;

import com.gi.elmundo.main.asyncs.ParseCMSTask;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;

public final /* synthetic */ class NoticiaDetailParseListener implements ParseCMSTask.OnParseCMSTask {
    public final /* synthetic */ NoticiaDetailFragment fragment;

    public /* synthetic */ NoticiaDetailParseListener(NoticiaDetailFragment noticiaDetailFragment) {
        this.fragment = noticiaDetailFragment;
    }

    @Override
    public final void onFinish(CMSItem cMSItem) {
        NoticiaDetailFragment.$r8$lambda$f1uEZZ9yCfZN__139pYsaKuKOGg(this.fragment, cMSItem);
    }
}
