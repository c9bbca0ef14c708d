/*
 * Immutable holder for a request's client config, spec, context and request code. Its overridden
 * getters expose the code and return the client config as the FeatureGate.
 */
package unnamed;


public final class TaskRequestInfo extends NumberUtils {
   public final ClientConfig clientConfig;
   public final TaggedDelegate requestSpec;
   public final SourceFlow requestContext;
   public final Integer requestCode;

   public TaskRequestInfo(ClientConfig clientConfig, TaggedDelegate requestSpec, SourceFlow requestContext, Integer requestCode) {
      this.clientConfig = clientConfig;
      this.requestSpec = requestSpec;
      this.requestContext = requestContext;
      this.requestCode = requestCode;
   }

   @Override
   public final Integer getRequestCode() {
      return this.requestCode;
   }

   @Override
   public final FeatureGate getConfig() {
      return this.clientConfig;
   }
}
