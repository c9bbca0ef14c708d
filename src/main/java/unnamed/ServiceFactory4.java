/*
 * Returns an object chosen by type: types 0 and 1 build a new instance on each call, type 2
 * returns the same static value every time, and any other type builds a new instance of the
 * default class.
 */
package unnamed;

public final class ServiceFactory4 implements ValueProvider {
  public final int type;

  public ServiceFactory4(int type) {
    this.type = type;
  }

  @Override
  public Object get() {
    return switch (type) {
      case 0 -> new ads_mobile_sdk.c73();
      case 1 -> new ProvidedService();
      case 2 -> ads_mobile_sdk.pu0.a;
      default -> new ads_mobile_sdk.xq3();
    };
  }
}
