/*
 * A no-argument Function0 bound to one NoticiaDetailFragment; each invoke returns whatever
 * NoticiaDetailFragment.$r8$lambda$13GXofh1CIGlPZRAoiFgHkOaM8w returns for that fragment.
 */
package com.gi.elmundo.main.fragments;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NoticiaDetailResultFunction implements Function0 {
    public final /* synthetic */ NoticiaDetailFragment fragment;

    public /* synthetic */ NoticiaDetailResultFunction(NoticiaDetailFragment noticiaDetailFragment) {
        this.fragment = noticiaDetailFragment;
    }

    @Override
    public final Object invoke() {
        return NoticiaDetailFragment.$r8$lambda$13GXofh1CIGlPZRAoiFgHkOaM8w(this.fragment);
    }
}
