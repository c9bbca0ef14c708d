/*
 * Runs the detail fragment's static handler with only the stored fragment, so that call can be
 * queued or posted as a Runnable.
 */
package com.ue.projects.framework.uecoreeditorial.noticias;

public final class UENoticiaDetailFragmentRunnable implements Runnable {
    public final UENoticiaDetailFragment fragment;

    public UENoticiaDetailFragmentRunnable(UENoticiaDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UENoticiaDetailFragment.$r8$lambda$oFazuhI5wPV0kukTgT7OTEIhSlU(this.fragment);
    }
}
