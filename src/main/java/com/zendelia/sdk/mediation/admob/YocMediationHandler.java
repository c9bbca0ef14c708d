/*
 * Bridges AdMob custom-event mediation to YocAdManager for both banner and interstitial requests.
 * Each request turns the AdMob request's location, gender, birthday and extra map into a string
 * targeting map and builds a new YocAdManager. It also gives that manager an ActionTracker, which
 * forwards progress to the host activity when the activity implements ActionTracker and reports
 * success or final failure to the AdMob listener. Banners are matched to a manager size by exact
 * dimensions. Interstitials sit in a full-screen RelativeLayout that showInterstitial attaches to
 * the window's decor view and the close callback detaches. The fields hold only the latest
 * request's manager and views, so destroy and showInterstitial act on that request.
 */
package com.zendelia.sdk.mediation.admob;

import android.app.Activity;
import android.location.Location;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.zendelia.sdk.YocAdManager;
import com.zendelia.sdk.adview.YocAdViewContainer;
import com.zendelia.sdk.mraid.EnhancedMraidProperties;
import com.zendelia.sdk.view.category.ActionTracker;
import com.zendelia.sdk.view.category.AdActionTracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Google AdMob mediation implementation to handle the mediation between AdMob
 * and the YOC SDK
 * 
 */
public class YocMediationHandler implements CustomEventBanner,
		CustomEventInterstitial {
	/**
	 * Formats birthdays as year-month-day, so 2 March 1990 becomes "1990-03-02".
	 */
	private static final String BIRTHDAY_DATEFORMAT = "yyyy-MM-dd";
	public static final String YOC_CUSTOM_EVENT_LABEL = "YOC_Mediation_Label";
	/**
	 * Manager of the latest request; each request call replaces it, and destroy pauses and then
	 * stops it.
	 */
	private YocAdManager _mgr;
	/**
	 * The wrapper, decor view and received container are used only by the interstitial path;
	 * _interstitialView stays null until an interstitial response arrives.
	 */
	private RelativeLayout _wrap;
	private ViewGroup _decorView;
	private YocAdViewContainer _interstitialView;

	@Override
	public void destroy() {
		// Null when no request has been made yet, so destroy then does nothing.
		if (_mgr != null) {
			_mgr.pause();
			_mgr.stop();
		}
	}

	@Override
	public void requestBannerAd(final CustomEventBannerListener listener,
			final Activity activity, String label, String serverParameter,
			AdSize adSize, MediationAdRequest req, Object customEventExtra) {
		// An AdMob size with no exact match fails at once, before any manager is created or
		// request sent.
		final com.zendelia.sdk.util.AdSize yocAdSize = findMatchingAdSize(adSize);
		if (yocAdSize == null) {
			listener.onFailedToReceiveAd();
			return;
		}
		// The host activity gets the same tracker callbacks only if it implements ActionTracker;
		// otherwise forwarding is skipped.
		final ActionTracker tracker = activity instanceof ActionTracker ? (ActionTracker) activity
				: null;
		final HashMap<String, String> trgtParams = buildTargetingParameters(
				req.getLocation(), req.getGender(), req.getBirthday(),
				customEventExtra);

		_mgr = new YocAdManager(activity, serverParameter, yocAdSize,
				new ActionTracker() {

					@Override
					public void onAdResponseReceived(YocAdManager mgr,
							String posType) {
						if (tracker != null) {
							tracker.onAdResponseReceived(mgr, posType);
						}
						// Hands the manager's view container to AdMob as the banner view; it reads
						// the _mgr field, which holds the manager built in this call.
						listener.onReceivedAd(_mgr.getYocAdViewContainer());
					}

					@Override
					public void onAdRequestStarted(YocAdManager mgr) {
						if (tracker != null) {
							tracker.onAdRequestStarted(mgr);
						}
					}

					@Override
					public void onAdLoadingStarted(YocAdManager mgr) {
						if (tracker != null) {
							tracker.onAdLoadingStarted(mgr);
						}
					}

					@Override
					public void onAdLoadingFinished(YocAdManager mgr,
							String posType) {
						if (tracker != null) {
							tracker.onAdLoadingFinished(mgr, posType);
						}
					}

					@Override
					public void onAdLoadingFailed(YocAdManager mgr,
							String posType, boolean lastAdTried) {
						// A failed single ad is not reported to AdMob; only when lastAdTried is
						// true does the listener get onFailedToReceiveAd.
						if (lastAdTried) {
							listener.onFailedToReceiveAd();
						}
						if (tracker != null) {
							tracker.onAdLoadingFailed(mgr, posType, lastAdTried);
						}
					}
				}, trgtParams);

		// Banner ad actions go straight to the activity when it implements AdActionTracker,
		// whereas the interstitial path wraps them.
		if (activity instanceof AdActionTracker) {
			_mgr.setAdActionTracker((AdActionTracker) activity);
		}

	}

	@Override
	public void requestInterstitialAd(
			final CustomEventInterstitialListener listener, Activity act,
			String label, String serverParameter, MediationAdRequest req,
			Object customEventExtra) {
		final ActionTracker tracker = act instanceof ActionTracker ? (ActionTracker) act
				: null;
		final HashMap<String, String> trgtParams = buildTargetingParameters(
				req.getLocation(), req.getGender(), req.getBirthday(),
				customEventExtra);

		Window window = act.getWindow();
		_wrap = new RelativeLayout(act);
		_wrap.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));
		_decorView = (ViewGroup) window.getDecorView();
		// Top of the content view, read at request time and captured by the callback so the ad
		// starts where the window content starts; for example, a content top of 50 pixels gives
		// the ad a top margin of 50.
		final int contentMarginTop = window.findViewById(android.R.id.content).getTop();
		
		_mgr = new YocAdManager(act, serverParameter, com.zendelia.sdk.util.AdSize.BANNER_INTERSTITIAL,
				new ActionTracker() {

					@Override
					public void onAdResponseReceived(YocAdManager mgr,
							String posType) {
						if (tracker != null) {
							tracker.onAdResponseReceived(mgr, posType);
						}
						// AdMob is told first, then the container is stored and its top margin
						// set; showInterstitial depends on _interstitialView being assigned here.
						listener.onReceivedAd();
						_interstitialView = _mgr.getYocAdViewContainer();
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) _interstitialView
								.getLayoutParams();
						layoutParams.setMargins(0, contentMarginTop, 0, 0);
					}

					@Override
					public void onAdRequestStarted(YocAdManager mgr) {
						if (tracker != null) {
							tracker.onAdRequestStarted(mgr);
						}
					}

					@Override
					public void onAdLoadingStarted(YocAdManager mgr) {
						if (tracker != null) {
							tracker.onAdLoadingStarted(mgr);
						}
					}

					@Override
					public void onAdLoadingFinished(YocAdManager mgr,
							String posType) {
						if (tracker != null) {
							tracker.onAdLoadingFinished(mgr, posType);
						}
					}

					@Override
					public void onAdLoadingFailed(YocAdManager mgr,
							String posType, boolean lastAdTried) {
						if (lastAdTried) {
							listener.onFailedToReceiveAd();
						}
						if (tracker != null) {
							tracker.onAdLoadingFailed(mgr, posType, lastAdTried);
						}
					}
				}, trgtParams);
		
		final AdActionTracker adTracker = act instanceof AdActionTracker ? (AdActionTracker) act
				: null;
		// A wrapper is always installed so closing the interstitial can detach _wrap, even when
		// the activity supplies no AdActionTracker.
		_mgr.setAdActionTracker(new AdActionTracker() {
			
			@Override
			public void onResizedAdClosed() {
				if (adTracker != null) {
					adTracker.onResizedAdClosed();
				}
			}
			
			@Override
			public void onLandingPageOpened(boolean openExternally) {
				if (adTracker != null) {
					adTracker.onLandingPageOpened(openExternally);
				}
			}
			
			@Override
			public void onLandingPageClosed() {
				if (adTracker != null) {
					adTracker.onLandingPageClosed();
				}
			}
			
			@Override
			public void onInterstitialClosed() {
				// Detaching the wrapper lets a later showInterstitial add it again, because that
				// method only adds views that have no parent.
				if (_wrap != null) {
					if (_wrap.getParent() != null) {
						try {
							((ViewGroup)_wrap.getParent()).removeView(_wrap);
						} catch (ClassCastException e) {
						}
					}
				}
				if (adTracker != null) {
					adTracker.onInterstitialClosed();
				}
			}
			
			@Override
			public void onAdResized(int width, int height, int x, int y,
					EnhancedMraidProperties.CloseButtonPosition closeBtnPos) {
				if (adTracker != null) {
					adTracker.onAdResized(width, height, x, y, closeBtnPos);
				}
			}
		});
	}

	@Override
	public void showInterstitial() {
		// Must run after onReceivedAd, since _interstitialView is set only in the response
		// callback; the parent checks stop repeated calls from adding a view twice, which
		// ViewGroup rejects.
		if (_interstitialView.getParent() == null) {
			_wrap.addView(_interstitialView);
		}
		if (_wrap.getParent() == null) {
			_decorView.addView(_wrap);
		}
	}

	/**
	 * Scans every manager size and returns the last one, in values() order, whose width and height
	 * both equal the AdMob size, or null if none does; for example, a 320x50 request returns a
	 * manager size of exactly 320x50 if one is declared, never a larger one.
	 */
	private com.zendelia.sdk.util.AdSize findMatchingAdSize(AdSize size) {
		int w = size.getWidth();
		int h = size.getHeight();

		com.zendelia.sdk.util.AdSize[] yocAdSizes = com.zendelia.sdk.util.AdSize.values();
		com.zendelia.sdk.util.AdSize localMatch, bestMatch;
		localMatch = bestMatch = null;
		for (int i = 0; i < yocAdSizes.length; i++) {
			if (yocAdSizes[i].getWidth() == 1 && yocAdSizes[i].getHeight() == 1) {
				// the 1x1 size is never matched
				continue;
			}
			if (yocAdSizes[i].getWidth() == w
					&& yocAdSizes[i].getHeight() == h) {
				localMatch = yocAdSizes[i];
			}
		}
		bestMatch = localMatch;
		return bestMatch;
	}

	/**
	 * Builds the string targeting map from the AdMob request; each null input adds no keys, so an
	 * empty request yields an empty map.
	 */
	private HashMap<String, String> buildTargetingParameters(Location loc,
			AdRequest.Gender gender, Date birthday, Object customEventExtra) {
		HashMap<String, String> result = new HashMap<String, String>();
		if (loc != null) {
			result.put("geo.latitude",
					String.valueOf(loc.getLatitude()));
			result.put("geo.longitude",
					String.valueOf(loc.getLongitude()));
			result.put("geo.altitude",
					String.valueOf(loc.getAltitude()));
			result.put("geo.accuracy",
					String.valueOf(loc.getAccuracy()));
			result.put("geo.speed",
					String.valueOf(loc.getSpeed()));
		}
		if (gender != null) {
			String genderStr;
			// MALE and FEMALE map to their lower-case names, and any other gender becomes
			// "unknown".
			switch (gender) {
			case MALE:
				genderStr = "male";
				break;
			case FEMALE:
				genderStr = "female";
				break;
			default:
				genderStr = "unknown";
				break;
			}
			result.put("gender",
					genderStr);
		}
		if (birthday != null) {
			result.put(
					"birthday",
					new SimpleDateFormat(BIRTHDAY_DATEFORMAT).format(birthday));
		}
		// Extra entries are copied last, so a key such as "gender" in the extra map overrides the
		// value built above; an extra that is not a HashMap is ignored.
		if (customEventExtra != null && customEventExtra instanceof HashMap<?, ?>) {
			result.putAll((HashMap<String, String>) customEventExtra);
		}
		return result;
	}

}
