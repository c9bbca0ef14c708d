// Stand-in for com.amazon.device.ads.DTBMRAIDCloseButtonListener (Amazon Publisher Services SDK), which the build
// does not link: told when an MRAID ad starts or stops drawing its own close button (unnamed/CallbackAdapter).
package com.amazon.device.ads;

public interface DTBMRAIDCloseButtonListener {

    void useCustomButtonUpdated();
}
