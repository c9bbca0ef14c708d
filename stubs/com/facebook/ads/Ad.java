// Stand-in for com.facebook.ads.Ad (Meta Audience Network SDK), which the build does not link: an
// ad of the network.
package com.facebook.ads;

public interface Ad {

    String getPlacementId();

    void destroy();
}
