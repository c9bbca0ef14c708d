/*
 * Holds a kind code and a payload; invoke chooses the work by kind and casts the payload to the
 * type that branch expects. Kind 4 reads the app's version name, 6 builds a Moshi adapter for a
 * List of ActiveMeter, 14 formats a summary of an event list, and 19 opens a registration screen
 * from SubscriptionSuccessActivity. A payload of the wrong type throws ClassCastException.
 */
package unnamed;

import kotlin.sequences.FilteringSequence;
import kotlinx.serialization.PolymorphicSerializer;
import kotlin.sequences.SequencesKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.work.impl.WorkDatabase_Impl;

import com.dailymotion.player.android.sdk.PlayerView;
import com.gi.elmundo.main.activities.EMRegistroActivity;
import com.gi.elmundo.main.activities.JuegoActivity;
import com.gi.elmundo.main.activities.SubscriptionSuccessActivity;

import io.piano.android.composer.model.ActiveMeter;

import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Handshake;
import okhttp3.OkHttpClient;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.logging.HttpLoggingInterceptor;


public final class SwitchingThunk implements ResultSupplier 
{
	public final int kind;

	public final Object payload;

	public SwitchingThunk(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object invoke() {
		Object c;
		switch (kind) {
			case 4: {
				Context context = ((NetworkTypeDetector) payload).context;
				String versionName = null;
				// If the package cannot be found, the error is logged through Timber and the
				// result is null.
				try {
					versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException e) {
					timber.log.Timber.e(e);
				}
				c = versionName;
				break;
			}
			case 6: {
				var p = (com.squareup.moshi.Moshi) payload;
				c = p.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, ActiveMeter.class), java.util.Collections.emptySet(), null);
				break;
			}
			case 14: {
				var events = (List) payload;
				// The elements are joined with ", ", with no prefix, no suffix and no limit (-1),
				// each one mapped by MappingFunction2(8); for example, two items mapped to a and b
				// give "Processed events - a, b".
				c = "Processed events - ".concat(CollectionsKt.joinToString(events, ", ", "", "", -1, "...", new MappingFunction2(8)));
				break;
			}
			case 19: {
				var h2 = (SubscriptionSuccessActivity) payload;
				// The login-shown event is tracked before the registration screen is started for
				// result with request code 1000 and the portal code "8" as an extra.
				AnalyticsTracker.trackLoginShown("login_postcompra");
				Intent intent = new Intent(h2, EMRegistroActivity.class);
				intent.putExtra("extra_registro_codigo_portal", "8");
				h2.startActivityForResult(intent, 1000, null);
				// This branch works only through side effects, so it returns Unit.INSTANCE.
				c = Unit.INSTANCE;
				break;
			}
			default:
				// Every kind other than 4, 6, 14 and 19 lands here, so the payload must be a
				// WorkDatabase_Impl.
				c = new androidx.work.impl.model.PreferenceDao_Impl(((WorkDatabase_Impl) payload));
				break;
		}
		return c;
	}
}
