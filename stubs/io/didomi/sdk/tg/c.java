// Stand-in for io.didomi.sdk.tg.c, a shrunk class of the Didomi consent SDK (a data type of its consent UI), which no registry serves.
package io.didomi.sdk.tg;

/**
 * Only the type is used (casts in the app's merged callbacks).
 */
public class c {
}
