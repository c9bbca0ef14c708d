// Stand-in for io.didomi.sdk.s3, a shrunk class of the Didomi consent SDK (a data type of its consent UI), which no registry serves.
package io.didomi.sdk;

/**
 * Only the type is used (casts in the app's merged callbacks).
 */
public class s3 {
}
