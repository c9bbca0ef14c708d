/*
 * Chains a config result into a new future. It wraps the input, together with the source, in a
 * ConfigTask and submits that task with the component from the source's AppComponents.
 */
package unnamed;

public final class ResultMapper implements AsyncCallable {
    public final TopicSubscriber source;

    public ResultMapper(TopicSubscriber treeMapIterator) {
        this.source = treeMapIterator;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        ConfigMessage9 firebaseRemoteConfig = (ConfigMessage9) input;
        ConfigTask task = new ConfigTask(this.source, firebaseRemoteConfig);
        TopicSubscriber qos = this.source;
        return Exceptions.submit(task, ((AppComponents) qos.components).getComponent());
    }
}
