/*
 * Interface fields are implicitly static and final, so each theme package exists only once.
 */
package unnamed;

public interface ThemeHolder extends ThemeDefinition {
   PrimaryThemePackage primaryTheme = new PrimaryThemePackage();

   SecondaryThemePackage secondaryTheme = new SecondaryThemePackage();
}
