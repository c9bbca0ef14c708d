package unnamed;

/**
 * An upgrade's three possible states: issued, successful or rejected.
 */
public enum UpgradeStatus
{
    UPGRADE_ISSUED,
    UPGRADE_SUCCESSFUL,
    UPGRADE_REJECTED
}
