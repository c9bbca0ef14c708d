/*
 * Interstitial variant of a classic unit: it tags itself with the isInterstitial extra property,
 * listens for its own web view clicks, and forwards load results to an InterstitialListener and a
 * status report. didLoad makes onLoaded fire once per fetch: fetchContent clears it, the first
 * successful dispatch sets it, and a failure clears it again. onInterceptTouchEvent lets the unit
 * claim vertical drags and multi-touch gestures.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.view.MotionEvent;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.network.TBLNetworkManager;

public final class InterstitialUnit extends TBLClassicUnit implements WebViewClickListener {
	public boolean didLoad;
	public ResultSupplier doOnCloseClick;
	public boolean adLoading;
	public final InterstitialListener listener;
	public final LazyValue placementAlias$delegate;
	public final TouchTracker touchTracker;

	public InterstitialUnit(Context context, FetchQueue fetchQueue, InterstitialListener listener, TBLNetworkManager networkManager, UnitParams unitParams, TBLPublisherInfo publisherInfo, AdvertisingIdHelper advertisingIdHelper, UnitInstanceState instanceState, EventReporter eventReporter, WebViewPreloader preloader, SessionNotifier sessionNotifier, String placementId, MonitorConnector monitorConnector, MobileLoaderJsManager jsManager, DeviceSignalCollector deviceSignalCollector) {
		super(context, fetchQueue, listener, networkManager, unitParams, publisherInfo, advertisingIdHelper, instanceState, eventReporter, preloader, false, sessionNotifier, placementId, monitorConnector, jsManager, deviceSignalCollector);
		ExtraProperties properties = new ExtraProperties();
		properties.put("isInterstitial", "true");
		this.setUnitExtraProperties(properties);
		this.subscribeToOnWebViewClickListener(this);
		CaseSupplier aliasSupplier = new CaseSupplier(12, unitParams);
		// The alias is computed from unitParams only on first use and is then cached by LazyValue.
		this.placementAlias$delegate = new LazyValue(aliasSupplier);
		this.touchTracker = new TouchTracker();
		this.listener = listener;
	}

	private final String getPlacementAlias() {
		return (String) this.placementAlias$delegate.getValue();
	}

	/**
	 * Reports only a status code, with a null message, through the network manager's Kusto
	 * handler.
	 */
	public static void sendKustoEvent(InterstitialUnit unit, int status) {
		InterstitialStatusReport report = new InterstitialStatusReport(status, null);
		unit.mTBLNetworkManager.getKustoHandler().sendEventToKusto(report, null);
	}

	@Override
	public void dispatchLoadFailed(String error) {
		// After the superclass runs, both flags are reset so that a later success can notify
		// again.
		super.dispatchLoadFailed(error);
		this.didLoad = false;
		this.adLoading = false;
		String message;
		// A null error becomes a generic message, so the log, the listener and the report always
		// get text.
		if (error == null) {
			message = "Error while loading interstitial";
		} else {
			message = error;
		}

		Logger3.logError("rme", message);
		this.listener.onFailed(message);
		InterstitialStatusReport report = new InterstitialStatusReport(6, message);
		this.mTBLNetworkManager.getKustoHandler().sendEventToKusto(report, null);
	}

	@Override
	public void dispatchLoadSuccessful() {
		super.dispatchLoadSuccessful();
		// Repeated success dispatches within one fetch are ignored; only the first notifies the
		// listener and sends status 2.
		if (!this.didLoad) {
			this.didLoad = true;
			this.listener.onLoaded();
			sendKustoEvent(this, 2);
		}

	}

	@Override
	public TBLClassicUnit fetchContent() {
		this.didLoad = false;
		return super.fetchContent();
	}

	public final boolean getDidLoad() {
		return this.didLoad;
	}

	public final ResultSupplier getDoOnCloseClick() {
		return this.doOnCloseClick;
	}

	public final InterstitialListener getInterstitialListener() {
		return this.listener;
	}

	@Override
	public boolean isOwnPlacement(String placement) {
		boolean own;
		// Returns true when the superclass claims the placement, or when a non-null placement
		// equals the alias ignoring case. A null placement can only match through the superclass.
		if (!super.isOwnPlacement(placement) && (placement == null || !StringsKt.equals(placement, this.getPlacementAlias(), true))) {
			own = false;
		} else {
			own = true;
		}

		return own;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		TouchTracker tracker = this.touchTracker;
		tracker.getClass();
		// Gestures with more than one pointer are always intercepted.
		if (ev.getPointerCount() > 1) {
			return true;
		} else {
			boolean intercept;
			// Action 0 (ACTION_DOWN) records the start point. Only action 2 (ACTION_MOVE) can
			// intercept, and every other action returns false.
			if (ev.getAction() == 0) {
				tracker.downX = ev.getX();
				tracker.downY = ev.getY();
				intercept = false;
			} else {
				intercept = false;
				if (ev.getAction() == 2) {
					float currentY = ev.getY();
					float startY = tracker.downY;
					float deltaY = Math.abs(currentY - startY);
					float deltaX = Math.abs(ev.getX() - tracker.downX);
					intercept = false;
					// Intercepts a vertical drag, meaning a y movement greater than 5 and greater
					// than the x movement. Example: down at (10, 10) and a move to (12, 20) give
					// deltaY 10 and deltaX 2, so the gesture is intercepted; a move to (30, 14) is
					// not.
					if (deltaY > 5.0F && deltaY > deltaX) {
						intercept = true;
					}
				}
			}

			return intercept;
		}
	}

	public final void setAdLoading(boolean adLoading) {
		this.adLoading = adLoading;
	}

	public final void setDidLoad(boolean didLoad) {
		this.didLoad = didLoad;
	}

	public final void setDoOnCloseClick(ResultSupplier doOnCloseClick) {
		this.doOnCloseClick = doOnCloseClick;
	}
}
