package unnamed;

/**
 * The campaign data an in-app message is built from (what CardInAppMessage passes to InAppMessageModel).
 * No caller reads a member of it yet.
 */
public final class MessageContent {
}
