/*
 * Runnable that carries up to three untyped arguments. When run, it casts them according to kind
 * and forwards them either to a banner view's bid handling or to the application's payload
 * handler.
 */
package unnamed;

import com.amazon.device.ads.DTBAdResponse;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView;

/**
 * kind decides how first, second and third are cast: 0 is an ad bid, 1 is an application payload,
 * and any other value does nothing.
 */
public final class TaskRunnable10 implements Runnable {

    /**
     * Read on each run and not checked by the constructor, so an unknown value only makes run do
     * nothing.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable10(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // If kind and the stored argument types don't match, the task fails with
                // ClassCastException when it runs, not when it is built.
                MultiTypeHandler3 listener = (MultiTypeHandler3) this.first;
                BannerDFPView.AdRequest slot = (BannerDFPView.AdRequest) this.second;
                DTBAdResponse response = (DTBAdResponse) this.third;
                // The banner view comes from the listener's extra field, not from the three
                // arguments.
                BannerDFPView bannerView = (BannerDFPView) listener.extra;
                bannerView.onAmazonBidResponse(slot, response);
                return;
            }
            case 1: {
                ElMundoApplication application = (ElMundoApplication) this.first;
                String key = (String) this.second;
                ApplicationPayload payload = (ApplicationPayload) this.third;
                // Only the payload's value is passed on, together with the application and the
                // key.
                ElMundoApplication.handlePayload(application, key, payload.value);
                return;
            }
        }
    }
}
