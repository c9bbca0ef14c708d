/*
 * Single-method interface that supplies a ClientTransportFactory as configuration.
 */
package unnamed;

public interface SettingsProvider
{
	ClientTransportFactory getConfig();
}
