/*
 * Client-side proxy that forwards each data-collection call to a remote binder. Every method gets
 * a parcel from obtainVersionedParcel, writes its arguments in a fixed order and passes the parcel
 * to transactSwitch with a code specific to that method. Strings and longs are written directly
 * and booleans as int 1 or 0. Bundles and other parcelables go through
 * ParcelCodec.writeParcelable, and receivers, listeners and callbacks go through
 * ParcelCodec.writeBinder. The remote end reads fields by position, so field order and codes must
 * match it exactly. No method here reads a reply itself.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AppMeasurementProxy extends AbstractBinderProxy implements DataCollectionSource {
	/**
	 * Passes the remote binder, its interface descriptor and a version number up to
	 * AbstractBinderProxy, which supplies the obtainVersionedParcel and transactSwitch calls that
	 * every method here depends on.
	 */
	public AppMeasurementProxy(IBinder binder, String descriptor, int version) {
		super(binder, descriptor, version);
	}

	@Override
	public final void beginAdUnitExposure(String adUnitId, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		parcel.writeString(adUnitId);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 23);
	}

	@Override
	public final void clearConditionalUserProperty(String name, String origin, Bundle bundle) {
		Parcel parcel = this.obtainVersionedParcel();
		parcel.writeString(name);
		parcel.writeString(origin);
		ParcelCodec.writeParcelable(parcel, bundle);
		this.transactSwitch(parcel, 9);
	}

	@Override
	public final void endAdUnitExposure(String adUnitId, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		parcel.writeString(adUnitId);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 24);
	}

	@Override
	public final void generateEventId(EventResultReceiver receiver) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeBinder(parcel, receiver);
		this.transactSwitch(parcel, 22);
	}

	@Override
	public final void getCachedAppInstanceId(EventResultReceiver receiver) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeBinder(parcel, receiver);
		this.transactSwitch(parcel, 19);
	}

	@Override
	public final void getConditionalUserProperties(String origin, String prefix, EventResultReceiver receiver) {
		Parcel parcel = this.obtainVersionedParcel();
		parcel.writeString(origin);
		parcel.writeString(prefix);
		ParcelCodec.writeBinder(parcel, receiver);
		this.transactSwitch(parcel, 10);
	}

	@Override
	public final void getCurrentScreenClass(EventResultReceiver receiver) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeBinder(parcel, receiver);
		this.transactSwitch(parcel, 17);
	}

	@Override
	public final void getCurrentScreenName(EventResultReceiver receiver) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeBinder(parcel, receiver);
		this.transactSwitch(parcel, 16);
	}

	@Override
	public final void getGmpAppId(EventResultReceiver receiver) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeBinder(parcel, receiver);
		this.transactSwitch(parcel, 21);
	}

	@Override
	public final void getMaxUserProperties(String origin, EventResultReceiver receiver) {
		Parcel parcel = this.obtainVersionedParcel();
		parcel.writeString(origin);
		ParcelCodec.writeBinder(parcel, receiver);
		this.transactSwitch(parcel, 6);
	}

	@Override
	public final void getUserProperties(String origin, String prefix, boolean includeInternal, EventResultReceiver receiver) {
		Parcel parcel = this.obtainVersionedParcel();
		parcel.writeString(origin);
		parcel.writeString(prefix);
		ClassLoader classLoader = ParcelCodec.classLoader;
		parcel.writeInt(includeInternal?1:0);
		ParcelCodec.writeBinder(parcel, receiver);
		this.transactSwitch(parcel, 5);
	}

	@Override
	public final void initialize(SignalPayload context, PayloadParcel payloadParcel, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeBinder(parcel, context);
		ParcelCodec.writeParcelable(parcel, payloadParcel);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 1);
	}

	@Override
	public final void initializeWithElapsedTime(SignalPayload context, PayloadParcel payloadParcel, long timestamp, long elapsedTime) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeBinder(parcel, context);
		ParcelCodec.writeParcelable(parcel, payloadParcel);
		parcel.writeLong(timestamp);
		parcel.writeLong(elapsedTime);
		this.transactSwitch(parcel, 60);
	}

	@Override
	public final void logEvent(String origin, String name, Bundle params, boolean autoLogging, boolean mustLogToPublic, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		parcel.writeString(origin);
		parcel.writeString(name);
		ParcelCodec.writeParcelable(parcel, params);
		parcel.writeInt(autoLogging?1:0);
		parcel.writeInt(mustLogToPublic?1:0);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 2);
	}

	@Override
	public final void logEventWithElapsedTime(String origin, String name, Bundle params, boolean autoLogging, boolean mustLogToPublic, long timestamp, long elapsedTime) {
		Parcel parcel = this.obtainVersionedParcel();
		parcel.writeString(origin);
		parcel.writeString(name);
		ParcelCodec.writeParcelable(parcel, params);
		parcel.writeInt(autoLogging?1:0);
		parcel.writeInt(mustLogToPublic?1:0);
		parcel.writeLong(timestamp);
		parcel.writeLong(elapsedTime);
		this.transactSwitch(parcel, 59);
	}

	@Override
	public final void logHealthData(int level, String message, SignalPayload first, SignalPayload second, SignalPayload third) {
		Parcel parcel = this.obtainVersionedParcel();
		parcel.writeInt(5);
		parcel.writeString("Error with data collection. Data lost.");
		ParcelCodec.writeBinder(parcel, first);
		ParcelCodec.writeBinder(parcel, second);
		ParcelCodec.writeBinder(parcel, third);
		this.transactSwitch(parcel, 33);
	}

	@Override
	public final void onActivityCreatedByScionActivityInfo(ActivityRecord activity, Bundle savedState, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeParcelable(parcel, activity);
		ParcelCodec.writeParcelable(parcel, savedState);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 53);
	}

	@Override
	public final void onActivityDestroyedByScionActivityInfo(ActivityRecord activity, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeParcelable(parcel, activity);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 54);
	}

	@Override
	public final void onActivityPausedByScionActivityInfo(ActivityRecord activity, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeParcelable(parcel, activity);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 55);
	}

	@Override
	public final void onActivityResumedByScionActivityInfo(ActivityRecord activity, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeParcelable(parcel, activity);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 56);
	}

	@Override
	public final void onActivitySaveInstanceStateByScionActivityInfo(ActivityRecord activity, EventResultReceiver receiver, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeParcelable(parcel, activity);
		ParcelCodec.writeBinder(parcel, receiver);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 57);
	}

	@Override
	public final void onActivityStartedByScionActivityInfo(ActivityRecord activity, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeParcelable(parcel, activity);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 51);
	}

	@Override
	public final void onActivityStoppedByScionActivityInfo(ActivityRecord activity, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeParcelable(parcel, activity);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 52);
	}

	@Override
	public final void performAction(Bundle bundle, EventResultReceiver receiver, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeParcelable(parcel, bundle);
		ParcelCodec.writeBinder(parcel, receiver);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 32);
	}

	@Override
	public final void registerOnMeasurementEventListener(MeasurementEventListener listener) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeBinder(parcel, listener);
		this.transactSwitch(parcel, 35);
	}

	@Override
	public final void retrieveAndUploadBatches(UploadBatchesCallback callback) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeBinder(parcel, callback);
		this.transactSwitch(parcel, 58);
	}

	@Override
	public final void setConditionalUserProperty(Bundle bundle, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeParcelable(parcel, bundle);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 8);
	}

	@Override
	public final void setConsentThirdParty(Bundle bundle, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeParcelable(parcel, bundle);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 45);
	}

	@Override
	public final void setCurrentScreenByScionActivityInfo(ActivityRecord activity, String screenName, String screenClass, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeParcelable(parcel, activity);
		parcel.writeString(screenName);
		parcel.writeString(screenClass);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 50);
	}

	@Override
	public final void setDataCollectionEnabled(boolean enabled) {
		Parcel parcel = this.obtainVersionedParcel();
		ClassLoader classLoader = ParcelCodec.classLoader;
		parcel.writeInt(enabled?1:0);
		this.transactSwitch(parcel, 39);
	}

	@Override
	public final void setEventInterceptor(MeasurementEventListener interceptor) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeBinder(parcel, interceptor);
		this.transactSwitch(parcel, 34);
	}

	@Override
	public final void setUserId(String userId, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		parcel.writeString(userId);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 7);
	}

	@Override
	public final void setUserProperty(String origin, String name, SignalPayload value, boolean autoLogging, long timestamp) {
		Parcel parcel = this.obtainVersionedParcel();
		parcel.writeString(origin);
		parcel.writeString(name);
		ParcelCodec.writeBinder(parcel, value);
		parcel.writeInt(autoLogging?1:0);
		parcel.writeLong(timestamp);
		this.transactSwitch(parcel, 4);
	}

	@Override
	public final void unregisterOnMeasurementEventListener(MeasurementEventListener listener) {
		Parcel parcel = this.obtainVersionedParcel();
		ParcelCodec.writeBinder(parcel, listener);
		this.transactSwitch(parcel, 36);
	}
}
