/*
 * Load balancer that narrows a resolved address list to a fixed-size subset chosen by a
 * per-instance seeded hash. It then hands the result to a child balancer along with the child's
 * config. Errors and shutdown pass straight to the child.
 */
package unnamed;

import io.grpc.Status;

import java.net.SocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class HashSubsetLoadBalancer extends LoadBalancer {

    public final ChildBalancer childBalancer;
    public final SeededHashFunction hashFunction;

    public HashSubsetLoadBalancer(ChannelSynchronizer channelSynchronizer) {
        super();
        this.childBalancer = new ChildBalancer(channelSynchronizer);
        int defaultSeed = HashDefaults.seed;
        // The seed is random for each instance, so separate balancers can pick different subsets
        // from the same addresses.
        this.hashFunction = new SeededHashFunction(new Random().nextInt());
    }

    @Override
    public final Status pick(ResolveRequest resolveRequest) {
        ResolveRequest resolveRequestBuild;
        SubsetConfig subsetConfig = (SubsetConfig) resolveRequest.config;
        int subsetSize = subsetConfig.startIndex;
        List addresses = resolveRequest.addresses;
        // The subset size comes from the config's startIndex, and lists no longer than that pass
        // through unchanged.
        if (subsetSize < addresses.size()) {
            int size = addresses.size();
            ArrayList arrayList = new ArrayList(size);
            Iterator it = addresses.iterator();
            while (it.hasNext()) {
                ProxyAddress proxyAddress = (ProxyAddress) it.next();
                // Each address is keyed by the string form of its first socket address, hashed as
                // UTF-8 bytes.
                String string = ((SocketAddress) proxyAddress.socketAddresses.get(0)).toString();
                Charset charset = StandardCharsets.UTF_8;
                int seed = this.hashFunction.seed;
                byte[] hashBytes = new SeededHasher(seed).putBytes(string.toString().getBytes(charset)).hash().bytes;
                int length = hashBytes.length;
                // A hash of fewer than 8 bytes fails this check. With bytes 01 02 followed by
                // zeros, the loop below yields 0x0201, which is 513.
                Checks.checkArgument("HashCode#asLong() requires >= 8 bytes (it only has %s bytes).", length >= 8, hashBytes.length);
                // Little-endian value of the first 8 hash bytes
                long hashValue = hashBytes[0] & 0xff;
                for (int j = 1; j < Math.min(hashBytes.length, 8); j++) {
                    hashValue |= (hashBytes[j] & 0xffL) << j * 8;
                }
                arrayList.add(new HashedAddress(proxyAddress, hashValue));
            }
            // After sorting with IndexedComparator(5), the first subsetSize addresses form the new
            // list.
            Collections.sort(arrayList, new IndexedComparator(5));
            ArrayList arrayList2 = new ArrayList(subsetSize);
            for (int i4 = 0; i4 < subsetSize; i4++) {
                arrayList2.add(((HashedAddress) arrayList.get(i4)).address);
            }
            ExpressionContext expressionContextBuilder = resolveRequest.toBuilder();
            expressionContextBuilder.addresses = arrayList2;
            resolveRequestBuild = expressionContextBuilder.build();
        } else {
            resolveRequestBuild = resolveRequest;
        }
        // Both paths replace the request's config with lbConfig before delegating, so the child
        // never sees the subset config.
        ExpressionContext expressionContextBuilder2 = resolveRequestBuild.toBuilder();
        Object obj = subsetConfig.lbConfig;
        expressionContextBuilder2.config = obj;
        return this.childBalancer.pick(expressionContextBuilder2.build());
    }

    @Override
    public final void handleError(Status status) {
        this.childBalancer.handleError(status);
    }

    @Override
    public final void shutdown() {
        this.childBalancer.shutdown();
    }
}
