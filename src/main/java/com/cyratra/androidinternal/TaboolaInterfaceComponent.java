package com.cyratra.androidinternal;

/**
 * Marks the SDK's public components (the widget, the JS integration and the native API) that
 * ITaboolaImpl.getComponent hands out by component type.
 */
public interface TaboolaInterfaceComponent {
}
