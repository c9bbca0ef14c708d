/*
 * Runnable bound to one NoticiaDetailFragment; each run calls the static
 * NoticiaDetailFragment.$r8$lambda$_JIXrdldMsNJ5sB_tmooGc3Rmcc with that fragment.
 */
package com.gi.elmundo.main.fragments;

public final /* synthetic */ class NoticiaDetailRunnable implements Runnable {
    public final /* synthetic */ NoticiaDetailFragment fragment;

    public /* synthetic */ NoticiaDetailRunnable(NoticiaDetailFragment noticiaDetailFragment) {
        this.fragment = noticiaDetailFragment;
    }

    @Override
    public final void run() {
        NoticiaDetailFragment.$r8$lambda$_JIXrdldMsNJ5sB_tmooGc3Rmcc(this.fragment);
    }
}
