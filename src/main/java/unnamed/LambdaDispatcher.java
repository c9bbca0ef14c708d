package unnamed;

import androidx.compose.runtime.ComposerImpl;
import kotlin.collections.EmptyList;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import kotlin.Unit;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.work.Worker;

import app.cash.zipline.Zipline;

import com.dailymotion.player.android.sdk.PlayerView;

import io.piano.android.composer.model.TemplateSessionStats;
import io.piano.android.cxense.CxApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;

import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementFeed;
import tv.melsadex.sdk.core.AdCore;
import tv.melsadex.sdk.core.components.player.EndScreen;
import tv.melsadex.sdk.engine.JsTracker;
import tv.melsadex.sdk.renderer.ViewExtensionKt;
import tv.melsadex.sdk.utils.logger.MelsadexLog;
import tv.melsadex.sdk.utils.videoplayer.MelsadexExoPlayer;
import tv.melsadex.sdk.utils.webview.CleanWebView;

// caseIndex selects which deferred action runs against payload.
public final class LambdaDispatcher implements ResultSupplier
{
    public final int caseIndex;
    public final Object payload;

    public LambdaDispatcher(int caseIndex, Object payload)
    {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke()
    {
        try
        {
            switch (this.caseIndex)
            {
                case 0:
                    AdCore adCore = (AdCore) this.payload;
                    AdCore.FullscreenControl fullscreenControl = adCore.g;
                    if (fullscreenControl != null)
                    {
                        fullscreenControl.showFullscreen();
                    }
                    return Unit.INSTANCE;
                case 1:
                    Object[] items = (Object[]) this.payload;
                    return new ArrayIterator(items);
                case 2:
                    HostActivity hostActivity = (HostActivity) this.payload;
                    final BackPressDispatcher dispatcher = new BackPressDispatcher(new HostLifecycleCallback(hostActivity, 1));
                    if (Build.VERSION.SDK_INT >= 33)
                    {
                        Looper myLooper = Looper.myLooper();
                        Looper mainLooper = Looper.getMainLooper();
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(myLooper, mainLooper))
                        {
                            new Handler(Looper.getMainLooper()).post(new PostedRunnable(3, hostActivity, dispatcher));
                        }
                        else
                        {
                            EventForwarder eventForwarder = new EventForwarder(dispatcher, hostActivity);
                            hostActivity.getLifecycle().a(eventForwarder);
                        }
                    }

                    return dispatcher;
                case 3:
                    return CreatePasswordCredentialController.$r8$lambda$0jRwbJBqQnMvA0jbhiCLiy9nLpI((CreatePasswordCredentialController) this.payload);
                case 4:
                    CxApi cxApi = (CxApi) ((Retrofit) ((RetrofitHolder) this.payload).retrofitLazy.getValue()).create(CxApi.class);
                    return cxApi;
                case 5:
                    EndScreen endScreen = (EndScreen) this.payload;
                    int endScreenState = EndScreen.d;
                    ViewExtensionKt.b(endScreen);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                case 6:
                    AddErrorResult addErrorResult = (AddErrorResult) this.payload;
                    String cause = addErrorResult.cause;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Could not add error to table: ");
                    sb.append(cause);
                    return sb.toString();
                case 7:
                    String user = (String) this.payload;
                    return StringBuilderHelper.concat("USER: update to: ", user);
                case 8:
                    ComposerImpl composerImpl = (ComposerImpl) this.payload;
                    return composerImpl.getResult();
                case 9:
                    com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi) this.payload;
                    return moshi.adapter(TemplateSessionStats.class);
                case 10:
                    JsTracker jsTracker = (JsTracker) this.payload;
                    jsTracker.c.removeCallbacks(jsTracker.d);
                    try
                    {
                        jsTracker.b = new CleanWebView(jsTracker.a);
                        WebSettings settings = jsTracker.b.getSettings();
                        if (settings != null)
                        {
                            settings.setJavaScriptEnabled(true);
                        }
                    }
                    catch (Exception e)
                    {
                        MelsadexLog.e("JsTracker", "Failed to initialize WebView: " + e.getMessage(), e);
                        jsTracker.b = null;
                    }
                    Unit unit2 = Unit.INSTANCE;
                    return unit2;
                case 11:
                    ArrayList arrayList = (ArrayList) this.payload;
                    return StringBuilderHelper.wrapCount(arrayList.size(), "JAVASCRIPT: processEvents(", ")");
                case 12:
                    ScriptHolder scriptHolder = (ScriptHolder) this.payload;
                    return StringConcatUtils.concat3Builder("JAVASCRIPT: updateScript(", scriptHolder.script, ") end");

                case 13:
                    final ArticleFragment cmsItemDetailFragment = (ArticleFragment) this.payload;
                    Log.d("UECMSItemDetailFragment", "Piano inicia la experiencia, noticia " + cmsItemDetailFragment.cmsItem.getId());
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(11, cmsItemDetailFragment), 3000L);
                    Context context = cmsItemDetailFragment.getContext();
                    String url = cmsItemDetailFragment.cmsItem.getLink();
                    PurchaseFlowHelper purchaseFlowHelper = PurchaseFlowHelper.getInstance(cmsItemDetailFragment.getContext());
                    boolean purchaseEnabled = purchaseFlowHelper.isPremiumSubs;
                    List<Tag> tags = cmsItemDetailFragment.cmsItem.getHiddenTags();
                    List tagValues;
                    if (tags != null && !tags.isEmpty())
                    {
                        ArrayList arrayList2 = new ArrayList();
                        tagValues = arrayList2;
                        Iterator<Tag> it = tags.iterator();
                        while (it.hasNext())
                        {
                            String tagValue = it.next().getNameTag();
                            if (tagValue != null)
                            {
                                arrayList2.add(tagValue);
                            }
                        }
                    }
                    else
                    {
                        tagValues = EmptyList.INSTANCE;
                    }

                    LaunchCallback launchCallback = new LaunchCallback(19, cmsItemDetailFragment);
                    PianoLauncher.start(context, url, purchaseEnabled, tagValues, launchCallback);
                    return null;
                case 14:
                    BackPressDispatcher backPressDispatcher = (BackPressDispatcher) this.payload;
                    return new ObservingSubscriber(backPressDispatcher);
                case 15:
                    PlayerView playerView = (PlayerView) this.payload;
                    return PlayerView.f(playerView);
                case 16:
                    ContextHolder contextHolder = (ContextHolder) this.payload;
                    return ProcessInfoUtils.getCurrentProcessInfo(contextHolder.context);
                case 17:
                    Callable callable = (Callable) this.payload;
                    return callable.call();
                case 18:
                    WelredorModule welredorModule = (WelredorModule) this.payload;
                    RecordStore recordStore = (RecordStore) welredorModule.lazyRecords.getValue();
                    ParamType paramType = MapHelper.newParameterizedType(List.class, String.class);
                    return new KeyValueBinding("cachedCohorts", recordStore.adapterFor(paramType));

                case 19:
                    WelredorSdkImpl welredorSdkImpl = (WelredorSdkImpl) this.payload;
                    return new LoggerAdapter(welredorSdkImpl);
                case 20:
                    List list = (List) this.payload;
                    return ((RequestParameter) list.get(0)).getValue();
                case 21:
                    UserStateMigration migration = (UserStateMigration) this.payload;
                    return "exportedUserStateRepository already has data for user: " + migration.userId + ", skipping migration";
                case 22:
                    MelsadexAdPlacementFeed melsadexAdPlacementFeed = (MelsadexAdPlacementFeed) this.payload;
                    return MelsadexAdPlacementFeed.d(melsadexAdPlacementFeed);
                case 23:
                    MelsadexExoPlayer melsadexExoPlayer = (MelsadexExoPlayer) this.payload;
                    com.google.android.exoplayer2.ExoPlayer exoPlayerController = melsadexExoPlayer.k;
                    if (exoPlayerController != null)
                    {
                        exoPlayerController.setPlayWhenReady(false);
                    }

                    Unit unit4 = Unit.INSTANCE;
                    return unit4;
                case 24:
                    Worker worker = (Worker) this.payload;
                    return worker.a();
                default:
                    Zipline zipline = (Zipline) this.payload;
                    return zipline.a.d();
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
