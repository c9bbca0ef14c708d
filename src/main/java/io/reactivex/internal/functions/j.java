/*
 * Adapts one stored object to several callback roles: accept wraps each value in an onNext
 * Notification for a held consumer, run completes a held observer, test checks class membership,
 * and a sets an ad image scale type. Each role casts the same field to a different type, so only
 * the role matching the constructor argument works without a ClassCastException.
 */
package io.reactivex.internal.functions;

import ads_mobile_sdk.e62;

import android.widget.ImageView;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class j implements io.reactivex.functions.Predicate, io.reactivex.functions.Consumer, io.reactivex.functions.Action {
    public final Object a;

    public j(Object obj) {
        this.a = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) throws Exception {
        io.reactivex.functions.Consumer consumer = (io.reactivex.functions.Consumer) this.a;
        // Checked before wrapping, so a null never reaches createOnNext.
        ObjectHelper.requireNonNull(value, "value is null");
        consumer.accept(io.reactivex.Notification.createOnNext(value));
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        ((io.reactivex.Observer) this.a).onComplete();
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object t) {
        return ((Class) this.a).isInstance(t);
    }

    public void a(ImageView.ScaleType scaleType) {
        NativeAdView nativeAdView = (NativeAdView) this.a;
        int adViewField = NativeAdView.c;
        e62 nativeAdViewContainer = nativeAdView.getNativeAdViewContainer();
        // The lock covers both the flag read and the write, so the scale type is stored only while
        // the container's d flag reads false.
        synchronized (nativeAdViewContainer) {

            if (!nativeAdViewContainer.d.get()) {
                nativeAdViewContainer.f = scaleType;
            }
        }
    }
}
