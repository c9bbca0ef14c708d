package unnamed;

import ads_mobile_sdk.ir0;
import ads_mobile_sdk.oy3;
import ads_mobile_sdk.yr3;
import ads_mobile_sdk.zx2;

/**
 * Starts the storage metadata update for a key and reports it as an ORCAS storage update event.
 */
public final class StorageMetadataUpdater implements AsyncCallable {

  public final yr3 session;
  public final zx2 sessionKey;

  public StorageMetadataUpdater(yr3 session, zx2 sessionKey) {
    this.session = session;
    this.sessionKey = sessionKey;
  }

  /**
   * The input is ignored. The same future is sent as the payload of the storage-update event and
   * returned to the caller.
   */
  @Override
  public final ListenableFuture apply(Object unused)
  {
    oy3 eventDispatcher = session.d;
    TrackedFuture update = session.a.a(sessionKey);
    eventDispatcher.a(ir0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA, (EventPayload) update);
    return update;
  }
}
