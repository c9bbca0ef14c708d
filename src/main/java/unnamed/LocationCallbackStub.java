package unnamed;

public final class LocationCallbackStub extends LocationCallbackBase {

    public final ResultCallback2 taskSource;

    public LocationCallbackStub(ResultCallback2 resultCallback2) {
        super();
        this.taskSource = resultCallback2;
    }

    @Override
    public final void onLocationResult(LocationResultParcel locationResult) {
        fei.H(locationResult.status, Boolean.TRUE, this.taskSource);
    }

    @Override
    public final void onRemoved() {
    }
}
