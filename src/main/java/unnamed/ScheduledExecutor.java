/*
 * Final subclass of ChannelSynchronizer that declares no members of its own.
 */
package unnamed;

public final class ScheduledExecutor extends ChannelSynchronizer
{
}
