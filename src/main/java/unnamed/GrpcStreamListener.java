/*
 * Callbacks for gRPC close and error Status, plus a factory for a start Runnable.
 */
package unnamed;

import io.grpc.Status;

public interface GrpcStreamListener extends TypedFactory {
  void onClosed(Status status);

  void onError(Status status);

  Runnable createStartRunnable(io.grpc.internal.ManagedClientTransport.Listener call);
}
