package io.reactivex.internal.functions;

import ads_mobile_sdk.bi3;
import ads_mobile_sdk.e62;
import ads_mobile_sdk.qp3;
import ads_mobile_sdk.vh3;
import ads_mobile_sdk.xw2;
import ads_mobile_sdk.zw2;

import android.util.Log;
import android.widget.ImageView;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import io.reactivex.internal.operators.observable.p4;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds one object in a; each method casts a to the type it needs, so only the method that matches
 * the held object may be called.
 */
public final class j implements io.reactivex.functions.Predicate, io.reactivex.functions.Consumer, io.reactivex.functions.Action {
    public final Object a;

    public j(Object obj) {
        this.a = obj;
    }

    public void a(p4 source) {
        Object[] args = new Object[1];
        zw2 manager = (zw2) this.a;
        qp3 logger = zw2.c;
        args[0] = manager.b;
        logger.a("prewarm(%s)", args);
        bi3 service = manager.a;
        // With no service, the error is logged only when the PlayCore tag allows error level, and
        // no task is started.
        if (service == null) {
            Object[] errorArgs = {"Play Store not found."};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", qp3.a((String) logger.a, "error: %s", errorArgs));
            }
            return;
        }
        com.google.android.gms.tasks.TaskCompletionSource callback = new com.google.android.gms.tasks.TaskCompletionSource();
        xw2 task = new xw2(manager, callback, source, callback);
        service.b(new vh3(service, callback, callback, task));
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        io.reactivex.functions.Consumer consumer = (io.reactivex.functions.Consumer) this.a;
        // A null value fails here, before it is wrapped and passed on.
        y.b(value, "value is null");
        consumer.accept(new io.reactivex.m(value));
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        ((io.reactivex.t) this.a).onComplete();
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object t) {
        return ((Class) this.a).isInstance(t);
    }

    public void a(ImageView.ScaleType scaleType) {
        NativeAdView nativeAdView = (NativeAdView) this.a;
        int adViewField = NativeAdView.c;
        e62 nativeAdViewContainer = nativeAdView.getNativeAdViewContainer();
        synchronized (nativeAdViewContainer) {

            // Once d reports true, later scale types are ignored; the check and the write share
            // the container lock.
            if (!nativeAdViewContainer.d.get()) {
                nativeAdViewContainer.f = scaleType;
            }
        }
    }
}
