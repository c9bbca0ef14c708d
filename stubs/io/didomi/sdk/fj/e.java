// Stand-in for io.didomi.sdk.fj.e, a shrunk class of the Didomi consent SDK (a data type of its consent UI), which no registry serves.
package io.didomi.sdk.fj;

/**
 * Only the type is used (casts in the app's merged callbacks).
 */
public class e {
}
