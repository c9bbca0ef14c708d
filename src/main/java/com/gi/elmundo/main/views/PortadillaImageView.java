/*
 * Lets callers set a custom crop mode on an image view.
 */
package com.gi.elmundo.main.views;

public interface PortadillaImageView {
    void setOtherScaleType(int scaleCustomType);
}
