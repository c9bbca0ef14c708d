/*
 * Holds one shared UrlSettingsResolver, created when the class is initialized.
 */
package unnamed;

public abstract class UrlSettingsHolder {
  public static final UrlSettingsResolver defaultInstance = new UrlSettingsResolver();

}
