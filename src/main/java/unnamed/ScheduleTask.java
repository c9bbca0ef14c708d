/*
 * A Function1 whose kind picks one of two actions over four captured objects, always returning
 * Unit. Kind 0 takes an ExperienceResponse. It first stores the response's cookies and timing
 * values in each request factory's SharedPreferences. If any execution handlers were captured, it
 * then rebuilds ShowTemplate events with a URL carrying the request parameters and offers every
 * event to every handler that can handle it. Any other kind treats the captured objects as a
 * dispatcher, id, event id and date, notifies the dispatcher and sets an identity on the module's
 * lazily obtained key-value store.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.content.SharedPreferences;
import android.util.Log;

import com.squareup.moshi.JsonAdapter;

import io.piano.android.composer.model.CookieObject;
import io.piano.android.composer.model.DisplayMode;
import io.piano.android.composer.model.EventExecutionContext;
import io.piano.android.composer.model.EventModuleParams;
import io.piano.android.composer.model.ExperienceResponse;
import io.piano.android.composer.model.SessionStats;
import io.piano.android.composer.model.TemplateSessionStats;
import io.piano.android.composer.model.events.ExperienceExecute;
import io.piano.android.composer.model.events.ShowTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

public final class ScheduleTask implements Function1 {
  public final int kind;
  public final Object sessionHolder;
  public final Object customVariables;
  public final Serializable executables;
  public final Object experienceCallback;

  public ScheduleTask(Object sessionHolder, Object customVariables, Serializable executables, Object experienceCallback, int kind) {
    this.kind = kind;
    this.sessionHolder = sessionHolder;
    this.customVariables = customVariables;
    this.executables = executables;
    this.experienceCallback = experienceCallback;
  }

  @Override
  public final Object invoke(Object arg) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    Object experienceCallback = this.experienceCallback;
    Serializable executables = this.executables;
    Object customVariables = this.customVariables;
    Object sessionHolder = this.sessionHolder;
    // The fields are typed Object, so each case casts them; pairing a kind with the wrong captured
    // objects or argument throws ClassCastException.
    switch (kind) {
      case 0:
        ExperienceRequest request = (ExperienceRequest)sessionHolder;
        ParsedMetadata metadata = (ParsedMetadata)customVariables;
        ArrayList events = (ArrayList) executables;
        ActionAdapter actionAdapter = (ActionAdapter)experienceCallback;
        ExperienceResponse response = (ExperienceResponse)arg;
        Iterator factoryIterator = request.items.iterator();
        // Each pass stores one factory's values; when the factories run out, the event phase runs
        // and the method returns, which is the only way out of this loop.
        while (true) {
          if (!factoryIterator.hasNext()) {
            // With no handlers captured, events are not rebuilt and only the preference writes
            // happen.
            if (!events.isEmpty()) {
              Iterable<ExperienceEvent> recordExtras = response.i.a;
              // The capacity is the source's size when it is a Collection, otherwise 10.
              Collection linearProgressBarRecords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recordExtras, 10));
              Iterator eventIterator = recordExtras.iterator();
              while (true) {
                if (!eventIterator.hasNext()) {
                  Iterable iterable = events;
                  Iterator searchIterator = linearProgressBarRecords.iterator();
                  Object found;
                  while (true) {
                    if (!searchIterator.hasNext()) {
                      found = null;
                      break;
                    }
                    Object next = searchIterator.next();
                    if (((ExperienceEvent)next).event instanceof ExperienceExecute) {
                      found = next;
                      break;
                    }
                  }
                  ExperienceEvent executeEvent = (ExperienceEvent)found;
                  Iterator recordIterator = ((ArrayList)linearProgressBarRecords).iterator();
                  while (true) {
                    if (!recordIterator.hasNext()) {
                      break;
                    }
                    ExperienceEvent currentEvent = (ExperienceEvent)recordIterator.next();
                    Iterator handlerIterator = iterable.iterator();
                    // An event goes to every handler whose canHandle accepts it, not just the
                    // first; two matching handlers both run.
                    while (true) {
                      if (!handlerIterator.hasNext()) {
                        break;
                      }
                      ExecutionHandler executionHandler = (ExecutionHandler)handlerIterator.next();
                      if (executionHandler.canHandle(currentEvent)) {
                        Object outcome;
                        ExecutionHandler handler = executionHandler;
                        // Any Throwable from handle becomes a Failure, which exceptionOrNull turns
                        // back into the error.
                        try {
                          handler.handle(currentEvent);
                          outcome = unit;
                        } catch (Throwable error) {
                          outcome = new Failure(error);
                        }
                        Throwable exception = ResultBox.exceptionOrNull(outcome);
                        if (exception != null) {
                          PianoRequestException pex;
                          // Other errors are wrapped so the log always receives a
                          // PianoRequestException.
                          if (exception instanceof PianoRequestException) {
                            pex = (PianoRequestException) exception;
                          } else {
                            pex = new PianoRequestException(exception);
                          }

                          ReportListener listener = (ReportListener)actionAdapter.target;
                          String tag = "PianoManager";
                          String msg = "Piano experience request failed";
                          Throwable err = pex;

                          Log.e(tag, msg, err);

                          // A failure does not stop the loops; the listener is told once per
                          // failing handler call, and the remaining handlers and events still run.
                          listener.onRequestFailed();
                        }
                      }
                    }
                  }
                  return unit;
                }
                ExperienceEvent sourceEvent = (ExperienceEvent)eventIterator.next();
                EventModuleParams moduleParams = sourceEvent.moduleParams;
                EventExecutionContext executionContext = sourceEvent.executionContext;
                ComposerEvent event = sourceEvent.event;
                // Only ShowTemplate events are rebuilt; every other event is re-added unchanged.
                if (event instanceof ShowTemplate) {
                  // Each event starts from a fresh builder on the base URL, so parameters never
                  // pile up across events.
                  HttpUrl.Builder urlBuilder = ((HttpUrl)request.urlLazy.getValue()).newBuilder();
                  AdRequestFactory2 adRequestFactory = request.requestFactory;
                  String token = request.userToken;
                  IteratorProvider requestParams = AdRequestFactory2.buildRequestParams(metadata);
                  String tbcValue = ((SharedPreferences) adRequestFactory.cache.target).getString("tbc", null);
                  Collection activeMeters = executionContext.k;
                  // An empty meter collection is treated like null, so activeMeters ends up as "".
                  if (activeMeters == null || activeMeters.isEmpty()) {
                    activeMeters = null;
                  }
                  SessionStats sessionStats = executionContext.m;
                  // A missing token, tbc or variant id becomes "", and customVariables is
                  // serialized only when its map is non-empty. These pairs pass the SimpleLambda
                  // filter and are appended after the metadata parameters.
                  Pair2[] pairArray = {new Pair2("aid", "YOUR_PIANO_AID"), new Pair2("userToken", token != null ? token : ""), new Pair2("gaClientId", ""), new Pair2("os", "android"), new Pair2("displayMode", DisplayMode.INLINE.a()), new Pair2("tbc", tbcValue != null ? tbcValue : ""), new Pair2("showCloseButton", String.valueOf(((ShowTemplate) event).f)), new Pair2("trackingId", executionContext.c), new Pair2("contentAuthor", ""), new Pair2("contentSection", ""), new Pair2("customVariables", (((Map)metadata.customVariables).isEmpty() ^ true ? ((Map) metadata.customVariables) : null) != null ? ((JsonAdapter)adRequestFactory.adapterOne.getValue()).toJson(((Map) metadata.customVariables)) : ""), new Pair2("templateId", ((ShowTemplate) event).a), new Pair2("templateVariantId", ((ShowTemplate) event).b != null ? ((ShowTemplate) event).b : ""), new Pair2("activeMeters", activeMeters != null ? ((JsonAdapter)adRequestFactory.adapterTwo.getValue()).toJson(activeMeters) : ""), new Pair2("cookie_consents", ""), new Pair2("sessions", sessionStats != null ? ((JsonAdapter)adRequestFactory.adapterThree.getValue()).toJson(new TemplateSessionStats(sessionStats.a, sessionStats.b, sessionStats.c)) : "")};
                  Iterator paramIterator = MapBuilders.pairsToMap(SequenceUtils.concat(requestParams, SequenceUtils.filter(ListUtils.asSequence(pairArray), SimpleLambda.INSTANCE))).entrySet().iterator();
                  while (true) {
                    if (!paramIterator.hasNext()) {
                      // Fields a to f are copied over, and the built URL becomes the last
                      // argument.
                      event = new ShowTemplate(((ShowTemplate) event).a, ((ShowTemplate) event).b, ((ShowTemplate) event).c, ((ShowTemplate) event).d, ((ShowTemplate) event).e, ((ShowTemplate) event).f, urlBuilder.build().toString());
                      break;
                    }

                    Map.Entry entry = (Map.Entry)paramIterator.next();
                    // Each map entry becomes one query parameter on the URL.
                    urlBuilder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
                  }

                }
                linearProgressBarRecords.add(new ExperienceEvent(moduleParams, executionContext, event));
              }
            }
            return unit;
          }
          AdRequestFactory2 factory = (AdRequestFactory2) factoryIterator.next();
          DelegatingHolder delegatingHolder = factory.cache;
          SharedPreferences cache = (SharedPreferences) delegatingHolder.target;
          CookieObject responseCookie = response.b;
          // A missing cookie or cookie value stores "", overwriting any earlier xbc; tbc below
          // works the same way.
          String xbc = responseCookie != null ? responseCookie.a : null;
          if (xbc == null) {
            xbc = "";
          }
          PrefsUtils.putString(cache, "xbc", xbc);
          CookieObject responseCookie2 = response.a;
          String tbc = responseCookie2 != null ? responseCookie2.a : null;
          if (tbc == null) {
            tbc = "";
          }

          PrefsUtils.putString(cache, "tbc", tbc);
          CookieObject responseCookie3 = response.c;
          String tac = responseCookie3 != null ? responseCookie3.a : null;
          // tac is kept only when non-empty; otherwise it becomes null and the stored tac is left
          // as it was.
          if (!((tac == null || tac.length() == 0) ^ true)) {
            tac = null;
          }

          if (tac != null) {
            PrefsUtils.putString(cache, "tac", tac);
          }

          Number number = response.e;
          if (number != null) {
            long longValue = number.longValue();
            // The stored value is in milliseconds; e.g. 30 minutes gives 1800000.
            long millis = TimeUnit.MILLISECONDS.convert(longValue, TimeUnit.MINUTES);
            cache.edit().putLong("visitTimeoutMinutes", millis).apply();
          }

          int timeZoneOffsetMillis = response.d;
          // The offset is written on every pass, with no null check.
          cache.edit().putInt("timeZoneOffsetMillis", timeZoneOffsetMillis).apply();
        }
      default:
        DispatcherHolder dispatcherHolder = (DispatcherHolder)sessionHolder;
        String id = (String)customVariables;
        Integer eventId = (Integer)executables;
        Date date = (Date)experienceCallback;
        WelredorModule welredorModule = (WelredorModule)arg;
        // The dispatcher is notified before the identity is set.
        AppUtils4.notifyTrueEvent(dispatcherHolder);
        LazyKeyValues lazyKeyValues = (LazyKeyValues)welredorModule.lazyKeyValues.getValue();
        UserIdValue userId = new UserIdValue(id);
        String eventName = "default";
        // The identity always uses the fixed name "default" with the captured event id and date.
        lazyKeyValues.setIdentity(userId, eventName, eventId, date);
        return unit;
    }

  }
}
