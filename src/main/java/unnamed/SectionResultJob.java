package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.activities.MainContainerActivity;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * One loaded section of the for-you tab (DispatchHolder2 kind 9, launched on the main scope): the
 * section json is parsed on IO into at most count items, then, back on main, a "section" header
 * named key goes first and the items join the fragment's list. scrollPosition counts the sections
 * that have arrived (failures count too, see DispatchHolder2.onError); the adapter is installed
 * when it reaches the number of sections. An empty or unparseable section adds nothing but is still
 * counted.
 */
public final class SectionResultJob extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ForYouFragment fragment;
    public final String json;
    public final int count;
    public final String key;
    /** True for the IO step, which only parses and returns the list. */
    public final boolean parseOnly;
    public int label;

    public SectionResultJob(ForYouFragment fragment, String json, int count, String key, Continuation continuation) {
        this(fragment, json, count, key, continuation, false);
    }

    private SectionResultJob(ForYouFragment fragment, String json, int count, String key, Continuation continuation, boolean parseOnly) {
        super(2, continuation);
        this.fragment = fragment;
        this.json = json;
        this.count = count;
        this.key = key;
        this.parseOnly = parseOnly;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SectionResultJob(this.fragment, this.json, this.count, this.key, continuation, this.parseOnly);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SectionResultJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.parseOnly) {
            ResultKt.throwOnFailure(result);
            Context context = this.fragment.getContext();
            return BaseParser.create(1, MasterManager.isEditionOptionC(context), MasterManager.isEditionOptionD(context))
                    .parseList(this.json, this.count, null, true);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new SectionResultJob(this.fragment, this.json, this.count, this.key, null, true), this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ContentList data = (ContentList) result;
        if (data != null && !data.isEmpty()) {
            NewsItem header = new NewsItem();
            header.setSectionName(this.key);
            header.setType("section");
            data.items.add(0, header);
            ContentList cache = this.fragment.getCache();
            cache.items.addAll(data.items);
        }
        this.fragment.scrollPosition++;
        if (this.fragment.scrollPosition == this.fragment.getItems().size()) {
            showData(this.fragment.getCache());
        }
        return Unit.INSTANCE;
    }

    /** Hides the progress view and, while attached, installs the adapter over the merged list. */
    void showData(ContentList cache) {
        View progressView = this.fragment.getProgressView();
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            // Clearing loaded makes the adapter's first favourite check reread the ids.
            this.fragment.setLoaded(false);
            FrontPageAdapter adapter = new FrontPageAdapter(cache.items, (MainContainerActivity) activity,
                    new MultiTypeHandler2(16, this.fragment), new BoundFunction(7, this.fragment));
            this.fragment.setAdapter(adapter);
            RecyclerView recyclerView = this.fragment.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
