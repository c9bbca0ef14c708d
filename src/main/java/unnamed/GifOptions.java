/*
 * Two constant option keys, each built from a default value and a fully qualified string name;
 * animation disabling defaults to false.
 */
package unnamed;

public abstract class GifOptions {
    public static final aja DECODE_FORMAT = aja.a(ik3.c, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final aja DISABLE_ANIMATION = aja.a(Boolean.valueOf(false), "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
