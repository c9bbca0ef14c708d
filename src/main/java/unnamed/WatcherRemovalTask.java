/*
 * Removes one watcher for a resource of a given type and unsubscribes the resource once it has no
 * watchers left. run looks up the ResourceFetcher in owner.subscriptions by type and then resource
 * name, so both must be present. For the last watcher it cancels a pending timeout, logs the
 * unsubscribe and drops the resource, and possibly the type, from owner's maps. It then asks the
 * fetcher's stream to send an updated request.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class WatcherRemovalTask implements Runnable {
    public final WatchRegistry owner;
    public final XdsFeatureFlags key;
    public final ResourceWatcher watcher;
    public final String resourceName;

    public WatcherRemovalTask(WatchRegistry owner, XdsFeatureFlags type, String resourceName, ResourceWatcher watcher) {
        this.owner = owner;
        this.key = type;
        this.resourceName = resourceName;
        this.watcher = watcher;
    }

    @Override
    public final void run() {
       WatchRegistry owner = this.owner;
        HashMap store = owner.typesByKey;
        HashMap cache = owner.subscriptions;
        XdsFeatureFlags type = this.key;
        Map typeCache = (Map) cache.get(type);
        String resourceName = this.resourceName;
        ResourceFetcher fetcher = (ResourceFetcher) typeCache.get(resourceName);
        HashSet watchers = fetcher.watchers;
        ResourceWatcher watcher = this.watcher;
        // The watcher must be registered; the condition and a message naming the watcher are
        // passed to Decryptor.checkArgument.
        Decryptor.checkArgument(watchers.contains(watcher), "watcher %s not registered", watcher);
        watchers.remove(watcher);
        if (watchers.isEmpty()) {
            HashSet remaining = fetcher.watchers;
            if (remaining.isEmpty()) {
                HtmlSerializer timeoutTask = fetcher.timeoutTask;
                // The timeout is cancelled and cleared only while it is still pending, so a
                // finished task is left untouched.
                if (timeoutTask != null && timeoutTask.isPending()) {
                    fetcher.timeoutTask.cancel();
                    fetcher.timeoutTask = null;
                }

                String message;
                int level;
                // Resources whose deletion was ignored are logged at level 5 instead of 2.
                if (fetcher.ignoredDeletion) {
                    message = "Unsubscribing {0} resource {1} from server {2} for which we previously ignored a deletion";
                    level = 5;
                } else {
                    message = "Unsubscribing {0} resource {1} from server {2}";
                    level = 2;
                }

                XdsLogger logger = fetcher.client.logger;
                XdsFeatureFlags resourceType = fetcher.type;
                String name = fetcher.resource;
                ServerInfo server = fetcher.server;
                String serverName;
                if (server != null) {
                    serverName = server.target;
                } else {
                    serverName = "unknown";
                }

                logger.log(level, message, new Object[]{resourceType, name, serverName});
                Map resources = (Map)cache.get(type);
                resources.remove(resourceName);
                // When the type has no resources left, its typesByKey entries under both the
                // bootstrap key and the type name are removed.
                if (resources.isEmpty()) {
                    store.remove(type.getBootstrapKey());
                    store.remove(type.getTypeName());
                }

                ResourceStream stream = fetcher.stream;
                if (stream != null) {
                    HtmlSerializer retryTask = stream.retryTask;
                    // A request goes out only when no retry is pending. The stream is started
                    // first if it has no request sender yet, and nothing is sent when
                    // getSubscribedResources returns null.
                    if (retryTask == null || !retryTask.isPending()) {
                        if (stream.requestSender == null) {
                            stream.start();
                        }

                        ConfigExtras extras = stream.resourceStore.getSubscribedResources(stream.authority, type);
                        if (extras != null) {
                            stream.requestSender.sendRequest(type, extras);
                        }
                    }
                }

                Map remainingResources = (Map)cache.get(type);
                // The type's map is removed last, after the request above has been built for this
                // type.
                if (remainingResources.isEmpty()) {
                    cache.remove(type);
                }
            } else {
                SwitchAdapter.throwIllegalState("Can't cancel resource watch with active watchers present");
            }
        }

    }
}
