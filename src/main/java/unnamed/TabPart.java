/*
 * Enum naming three tab layout parts: tabs, divider and indicator.
 */
package unnamed;

public enum TabPart {
    Tabs,
    Divider,
    Indicator,
}
