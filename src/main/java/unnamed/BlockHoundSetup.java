package unnamed;

import reactor.blockhound.BlockHound;
import reactor.blockhound.integration.BlockHoundIntegration;

/**
 * A BlockHound integration that adds no rules of its own.
 */
public final class BlockHoundSetup implements BlockHoundIntegration {
    @Override
    public void applyTo(BlockHound.Builder builder) {
    }
}
