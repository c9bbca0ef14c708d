/*
 * Render types, each paired with the lowercase string that toString returns.
 */
package unnamed;

public enum RenderType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    @Override
    public final String toString() {
        return value;
    }

   RenderType(String renderType) {
      value = renderType;
   }
}
