/*
 * Records health updates for one subchannel of a pick-first balancer and passes them on when that
 * subchannel serves the current address. Updates are dropped with a warning when the balancer is
 * not under a petiole policy. The subchannel field must be set after construction, before any
 * update arrives, since each update dereferences it.
 */
package unnamed;

import java.util.logging.Level;

/**
 * Receives health status updates for one subchannel of the balancer.
 */
public final class SubchannelHealthListener implements Listener4 {

	public final PickFirstBalancer balancer;
	public Subchannel subchannel;

	public SubchannelHealthListener(PickFirstBalancer balancer) {
		this.balancer = balancer;
	}

	@Override
	public void onSubchannelHealth(HealthStatus health) {
		PickFirstBalancer balancer2 = balancer;
		AddressIndex index = balancer2.addressIndex;
		// Here the status is only logged, and the subchannel's stored health stays unchanged.
		if (balancer2.notPetiolePolicy) {
			PickFirstBalancer.logger.log(Level.WARNING,
					"Ignoring health status {0} for subchannel {1} as this is not under a petiole policy",
					new Object[]{health, subchannel.channel});
			return;
		}
		PickFirstBalancer.logger.log(Level.FINE, "Received health status {0} for subchannel {1}",
				new Object[]{health, subchannel.channel});
		// The health is stored even for a subchannel that is not current, so it is already known
		// if the address index later moves to it.
		subchannel.healthState = health;
		// The balancer is updated only when the index points at a valid address whose mapped
		// subchannel is this one.
		if (index.isValid() && subchannel == balancer2.subchannels.get(index.getCurrentAddress())) {
			balancer2.updateHealthState(subchannel);
		}
	}
}
