/*
 * Shadow settings with defaults: shadow on, an offset of 5 on each axis, and a blur radius of 10.
 */
package unnamed;

public abstract class ShadowConfig {
    public boolean enabled = true;
    public float offsetX = 5.0f;
    public float offsetY = 5.0f;
    public float blurRadius = 10.0f;
    public int shadowColor = -16777216;
}
