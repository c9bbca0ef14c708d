// Stand-in for io.didomi.sdk.ag.f, a shrunk class of the Didomi consent SDK (a data type of its consent UI), which no registry serves.
package io.didomi.sdk.ag;

/**
 * Only the type is used (casts in the app's merged callbacks).
 */
public class f {
}
