/*
 * Transport factory that builds a new ServiceDispatcher on each createChannelCredentials call.
 * Each dispatcher gets the stored target list, TaggedHandler and TransportConfig, plus one
 * cluster-name key shared by all instances. That key is read reflectively once, when the class
 * loads, and stays null if the lookup fails.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.logging.Level;

public final class XdsTransportFactory implements TransportFactory {public final ImmutableList bootstrapper;
    public final TaggedHandler credentials;
    public final TransportConfig transportConfig;
    public static final AttrKey clusterNameKey;



    static {
        AttrKey key = null;

        try {
            // Never taken; keeps the ClassNotFoundException handler below legal
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reads the public static field ATTR_CLUSTER_NAME of XdsAttributes; get(null) works
            // because the field is static.
            key = (AttrKey) XdsAttributes.class.getField("ATTR_CLUSTER_NAME").get(null);
        } catch (ClassNotFoundException e) {
            // Each failure is logged only at FINE and leaves the key null, so the class still
            // loads and every dispatcher receives a null key.
            XdsLogger.logger.log(Level.FINE, "Unable to load xDS endpoint cluster name key, this may be expected", e);
        } catch (NoSuchFieldException e) {
            XdsLogger.logger.log(Level.FINE, "Unable to load xDS endpoint cluster name key, this may be expected", e);
        } catch (IllegalAccessException e) {
            XdsLogger.logger.log(Level.FINE, "Unable to load xDS endpoint cluster name key, this may be expected", e);
        }

        clusterNameKey = key;
    }
    public XdsTransportFactory(ImmutableList targets, TaggedHandler credentials, TransportConfig config) {
        this.bootstrapper = ImmutableList.copyOf(targets);
        this.credentials = credentials;
        this.transportConfig = config;
    }

    @Override
    public final Transport createChannelCredentials() {
        TransportConfig config = this.transportConfig;
        AttrKey key = clusterNameKey;
        ImmutableList dispatcher = this.bootstrapper;
        TaggedHandler credentials = this.credentials;
        return new ServiceDispatcher(dispatcher, credentials, config, key);
    }

    @Override
    public final int getDefaultPort() {
        return 443;
    }
}
