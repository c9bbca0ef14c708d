package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

/**
 * Each method casts target to the type that method needs, so target must match the method that is
 * called. kind is read only by apply(Object).
 */
public final class ActionAdapter implements io.reactivex.functions.Function, io.reactivex.functions.Function4, io.reactivex.functions.Consumer,
        MessageCallback, ResultCallback10, io.reactivex.functions.BiFunction {
    public final int kind;
    public final Object target;

    public ActionAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object t1, Object t2, Object t3, Object t4) {
        return ((kotlin.jvm.functions.Function4) this.target).invoke(t1, t2, t3, t4);
    }

    @Override
    public void accept(Object obj) {
        ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
    }

    @Override
    public void onResult(Object obj) {
        try {
            ((CallbackDispatcher) this.target).onJsonParsed(new JSONObject(new String(((JSONObject) obj).toString().getBytes(kotlin.text.Charsets.UTF_8), kotlin.text.Charsets.UTF_8)));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object apply(Object t) {
        // Any kind other than 3 or 5 takes the default branch.
        switch (this.kind) {
            case 3:
                return (io.reactivex.CompletableSource) ((kotlin.jvm.functions.Function1) this.target).invoke(t);
            case 5:
                return ((kotlin.jvm.functions.Function1) this.target).invoke(t);
            default:
                return (io.reactivex.SingleSource) ((kotlin.jvm.functions.Function1) this.target).invoke(t);
        }
    }

    @Override
    public Object apply(Object p, Object c) {
        com.uber.rxdogtag.k dogTag = (com.uber.rxdogtag.k) this.target;
        io.reactivex.Flowable upstream = (io.reactivex.Flowable) p;
        org.reactivestreams.Subscriber listener = (org.reactivestreams.Subscriber) c;
        // When dogTag.a is empty, the listener is returned unwrapped.
        for (com.uber.rxdogtag.j handler : (List<com.uber.rxdogtag.j>) dogTag.a) {
            if (com.uber.rxdogtag.m.f(listener)) {
                return new com.uber.rxdogtag.f(dogTag, listener);
            }
        }
        return listener;
    }

    // Restores the university list and either loads the rankings or first requests the subscriptions.
    public void restoreUniversityState(Bundle bundle) {
        GradoRankingFragment targetFragment = (GradoRankingFragment) this.target;
        String str = GradoRankingFragment.menuItemLabel;
        // The static list is replaced on every restore, and it is null when the bundle lacks the
        // key.
        GradoRankingFragment.allRankings = bundle.getParcelableArrayList("listaUniversidades");
        String currentValue = GradoRankingFragment.rankingHolder.getCurrentValue();
        // With a non-empty current value equal to the selected one, the fragment is marked premium
        // and loads directly.
        if (targetFragment.isPremium || TextUtils.isEmpty(currentValue) || !TextUtils.equals(GradoRankingFragment.rankingHolder.selectedValue, currentValue)) {
            if (targetFragment.isPremium || TextUtils.isEmpty(GradoRankingFragment.rankingHolder.selectedValue)) {
                targetFragment.loadRankings();
            } else {
                UERegistroManager.getInstance();
                Context context = targetFragment.getContext();
                if (UERegistroManager.isLoggedIn(context)) {
                    AppConfig appConfig = MasterManager.loadFromPreferences(targetFragment.getContext()).getConfig();
                    // The value is null when the premium config or its settings are absent, and it
                    // is passed on as null.
                    String configValue = (appConfig.getPremiumConfigValue() == null || appConfig.getPremiumConfigValue().getSettings() == null) ? null : appConfig.getPremiumConfigValue().getSettings().getValue();
                    UERegistroManager.getInstance().requestSubscriptions(targetFragment.getContext(), configValue, new RedirectCallback(25, targetFragment));
                } else {
                    targetFragment.loadRankings();
                }
            }
        } else {
            targetFragment.isPremium = true;
            targetFragment.loadRankings();
        }
        // Runs on every path, including right after a subscription request has only been started.
        targetFragment.updateFilterState();
    }

    @Override
    public void onMessage(String str) {
        ((CmsListFragment2) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping or declaring it. The return
     * type only lets callers write "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
