/*
 * Supplies one of six kinds of value through Dagger's Factory interface, picked by the selector
 * fixed in the constructor. Selector 0 builds a Guava ImmutableSet from sixteen MethodSpec values,
 * each made from two opaque strings and, for fourteen of them, an array of parameter types; 1
 * gives the integer 1; 2, 3 and 4 build a new SdkComponent, SdkModule or LocalComponent; any other
 * selector returns the device build fingerprint. get keeps no cache, so cases 0, 2, 3 and 4 build
 * a new object on every call.
 */
package unnamed;

import com.google.common.base.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import ads_mobile_sdk.MethodSpec;
import ads_mobile_sdk.SdkComponent;
import ads_mobile_sdk.SdkModule;

import java.util.List;

public final class ObjectFactory3 implements dagger.internal.Factory {

    /**
     * Read only in get; values 0 to 4 have their own branches and every other int, negatives
     * included, falls to the fingerprint branch.
     */
    public final int selector;

    public ObjectFactory3(int i) {
        this.selector = i;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                // The two specs with no parameter types use the two-argument constructor;
                // elsewhere the Class array lists the parameter types in order.
                MethodSpec contextSpec = new MethodSpec("CIeNhw6+7t3ApArY3mRpxKnbe5id7tLfig7cBpoEl52N7bm9/1zpcehGlPH8fqVD", "mLeLYksDw4uDDeBXlMQHrQmn8B3Jyg/LHOObp+CcYTY=", new Class[]{Context.class});
                MethodSpec noArgSpec = new MethodSpec("hMkj0t0+w7SKOMnFkwdvDNF1Ms+QhRHWbJ+FGIkiQLoang7SxPclmuWT6+c07JSj", "mVJ2OPDHvgIM1F9BWpIkt0HPBMbd+LmU9gtT7anAEa0=");
                MethodSpec networkSpec = new MethodSpec("Gwq7+0iolT2lO/IDrZeOLl9S23NftYM5DoPpZ/YhrTH0FMGsmmqdHMntjov9P5+I", "SFWbzBEYTkbgMNCDWPlcr5JpS++sGmV09RRzPJsqDXs=", new Class[]{NetworkCapabilities.class, Long.class, Long.class});
                MethodSpec stringSpec = new MethodSpec("XExKoplhiFoQ6D+FyQcvlHzgS0jUpNviENaLPG0KW1TR1MrayWqJh0DMQ6sXoXgw", "2kQXgYJBdBqp5gITuiT3acKgg6NbD9vCXWHeCLBHO2Y=", new Class[]{String.class});
                MethodSpec viewActivitySpec = new MethodSpec("Adcdzrv48l/TkF8sLVxmg9j/G3lOIQT8EWqZgd0EuyNmW0QNqKHZlXVwIJd7f4Tj", "0gEJqNNqKytHRW0GBgnSoA6h1kry2KdnM8fx3ivlHV8=", new Class[]{View.class, Activity.class});
                MethodSpec metricsViewSpec = new MethodSpec("IxOeGt3RzLN/nmn71CinACaKXl5YN9OL8yhH4nbd/0qkMz44t+9X3HJ7kBC7MMnD", "8dLGV4YB8prY5NPzgI74YL3Sp26MZYQFrLRKWjdhACU=", new Class[]{DisplayMetrics.class, View.class});
                MethodSpec longArraySpec = new MethodSpec("bqx+oqOAI5mSrPkjjmg6XfcA/t6MZ9wl8Wd5Krx19fEy7sFJbWm9uYNjohihwl5F", "Q1uuhF44d6LJg9VRUP9NgL8/35MpSd5kJlexgvXHx3g=", new Class[]{Long[].class, Integer.class});
                MethodSpec noArgSpec2 = new MethodSpec("Gt/zlZD+fuiro3D5eYSJpMJ43zgVXhW0YO0klwSL9tryoeln6LTnq9zxDInW+wii", "xjzvi0yiVfVP2AbdeLUw4+yFuZH/f3opD5HsHWHSc6U=");
                MethodSpec contextIntSpec = new MethodSpec("2I9VpGbZ3aVnkktvi0wKv/jfcpL3Tw0ZSPUvkDQpYNuOEUKpK+eq+nlrs37ns9lz", "75+R290mmmpcR/G9IrawPof+cWQNpJdzVcDXvMmNSyk=", new Class[]{Context.class, Integer.class});
                MethodSpec intContextBoolSpec = new MethodSpec("cDTRnLGiqlTcZwpDje4VLsyAutBWTxiPKb2Eeoq3U2+R1IGkY5xzZ3EmGnVJz02P", "WicHLQ1C4oN73qRwwIKy9WGLAhPbeE/BDIR70wIxbKE=", new Class[]{Integer.class, Context.class, Boolean.class});
                MethodSpec contextSpec2 = new MethodSpec("ladMtfjZrK9AtkfclyUNbtLJU69l1RlVU7lIFe3hJ4B9OuA94D0KVKYrORiHfxo3", "8KwYTSRnQo2h9q0XXz1M6241QqXR5FzixNLEykIq8ET=", new Class[]{Context.class});
                MethodSpec contextSpec3 = new MethodSpec("AfTPRHmiiVXsSkbLUSJnuM+mE9dpV/pj71pIZ+8hoxM4iOr+Upv93NlszdDkScbQ", "q2NmicCrz2jeofdRvOMlpJaSWD0wkb2hIJ4ib0hvpTc=", new Class[]{Context.class});
                MethodSpec motionSpec = new MethodSpec("JnRQoMUdKwZ1gNCRuvAhgu8y4x6EZWJ+4cC+q/6mlrj526qBMoSP0oc1Q031sjgW", "FA/I71grpzqal981PrDCqiE88nW4VH/YYaZBEZQZCCE=", new Class[]{MotionEvent.class, DisplayMetrics.class});
                MethodSpec motionSpec2 = new MethodSpec("jebY3TUbo8AAN2Z8quvlwWKSWWq/7qGxVCvk7X+IdPRwmnGjbWC3doK99cPeSjET", "hezPkyPWhAFumFvJg5ABJFM278OcSGkYiGIoP+z+VHQ=", new Class[]{MotionEvent.class, DisplayMetrics.class});
                MethodSpec listSpec = new MethodSpec("Qhaf24ZGN+HCKb11O/jpBM9PDLT8EPGyP+Ddm5KbZ51LO2wHND6n8pIFh3eiyL6E", "9Ruye5gbm14hA32JAEZTUMU/XyyQ6fBkMKK/f5cwShw=", new Class[]{List.class});
                MethodSpec inputSpec = new MethodSpec("QaUH6aaptCg0WA7YKdg57Dywom2JYCek9kByPOrDtQs10UpJxEomCO3TBaWkGjZL", "3Bd98Etna9BIwBYUzqCUcJY7k+I6d7Mr6kxTIxU0Asa=", new Class[]{InputEvent.class, Context.class});
                // ImmutableSet.of takes at most six separate elements before a varargs array, so
                // the last ten specs go in this array; the set keeps insertion order and drops any
                // element equal to an earlier one.
                MethodSpec[] moreSpecs = new MethodSpec[]{longArraySpec, noArgSpec2, contextIntSpec, intContextBoolSpec, contextSpec2, contextSpec3, motionSpec, motionSpec2, listSpec, inputSpec};
                com.google.common.collect.ImmutableSet<MethodSpec> specs = com.google.common.collect.ImmutableSet.of(contextSpec, noArgSpec, networkSpec, stringSpec, viewActivitySpec, metricsViewSpec, moreSpecs);
                Preconditions.checkNotNull(specs);
                return specs;
            case 1:
                // Autoboxed to an Integer because get returns Object.
                return 1;
            case 2:
                return new SdkComponent();
            case 3:
                return new SdkModule();
            case 4:
                return new LocalComponent();
            default:
                // Build.FINGERPRINT is read on each call; checkNotNull throws NullPointerException
                // if it is null, so this branch never returns null.
                String fingerprint = Build.FINGERPRINT;
                Preconditions.checkNotNull(fingerprint);
                return fingerprint;
        }
    }
}
