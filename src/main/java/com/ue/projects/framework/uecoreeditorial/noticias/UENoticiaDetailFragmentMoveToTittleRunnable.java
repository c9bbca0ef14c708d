/*
 * Wraps a call to the fragment's moveToTittle method in a Runnable so that the call can be
 * scheduled and run later.
 */
package com.ue.projects.framework.uecoreeditorial.noticias;

public final class UENoticiaDetailFragmentMoveToTittleRunnable implements Runnable {
    public final UENoticiaDetailFragment fragment;

    public UENoticiaDetailFragmentMoveToTittleRunnable(UENoticiaDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.moveToTittle();
    }
}
