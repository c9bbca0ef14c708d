package unnamed;

import ads_mobile_sdk.v01;

/**
 * Adds no behaviour of its own beyond the v01.a constructor.
 */
public final class SdkBuilderAdapter extends v01.a {
  public SdkBuilderAdapter(v01 msg) {
    super(msg);
  }
}
