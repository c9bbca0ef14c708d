package unnamed;

import reactor.blockhound.integration.BlockHoundIntegration;

/**
 * A BlockHound integration that declares no members of its own.
 */
public final class BlockHoundSetup implements BlockHoundIntegration {
}
