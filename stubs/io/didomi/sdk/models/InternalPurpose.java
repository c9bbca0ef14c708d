// Stand-in for io.didomi.sdk.models.InternalPurpose, a shrunk class of the Didomi consent SDK (a data type of its consent UI), which no registry serves.
package io.didomi.sdk.models;

/**
 * Only the type is used (casts in the app's merged callbacks).
 */
public class InternalPurpose {
}
