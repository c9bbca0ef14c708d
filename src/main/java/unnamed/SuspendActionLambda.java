/*
 * One class carries nine suspend actions, picked by tag 0 to 8, each acting on the object held in
 * input. create copies the lambda with the same tag for a new continuation, invoke builds such a
 * copy and runs invokeSuspend once, and invokeSuspend calls ResultChecks.throwOnFailure on the
 * incoming state and then does the tag's work. Tag 2 alone takes its input from create's argument
 * and returns a Boolean instead of Unit: true for any NetworkState other than NOT_CONNECTED.
 */
package unnamed;

import ads_mobile_sdk.am0;
import ads_mobile_sdk.ey0;
import ads_mobile_sdk.gs;
import ads_mobile_sdk.iy0;
import ads_mobile_sdk.j11;
import ads_mobile_sdk.ji1;
import ads_mobile_sdk.n13;
import ads_mobile_sdk.nh1;
import ads_mobile_sdk.rz3;
import ads_mobile_sdk.s41;
import ads_mobile_sdk.sy3;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class SuspendActionLambda extends ArityFunction implements Function2 {
    /**
     * The constructors fix it: 8 for the AdFormatHandler form, 2 for the form that leaves input
     * unset, and the given value otherwise.
     */
    public final int tag;
    /**
     * Not final because tag 2 fills it after construction, inside create.
     */
    public Object input;

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // Every tag except 2 ignores the input argument and carries this lambda's own input into
        // the copy.
        switch (this.tag) {
            case 0:
                return new SuspendActionLambda((WorkState) this.input, continuation, 0);
            case 1:
                return new SuspendActionLambda((tv.melsadex.sdk.internal.s) this.input, continuation, 1);
            case 2:
                // This constructor passes 2 to the superclass as the arity and sets tag 2.
                SuspendActionLambda networkLambda = new SuspendActionLambda(2, continuation);
                networkLambda.input = input;
                return networkLambda;
            case 3:
                return new SuspendActionLambda((ji1) this.input, continuation, 3);
            case 4:
                return new SuspendActionLambda((iy0) this.input, continuation, 4);
            case 5:
                return new SuspendActionLambda((rz3) this.input, continuation, 5);
            case 6:
                return new SuspendActionLambda((s41) this.input, continuation, 6);
            case 7:
                return new SuspendActionLambda((n13) this.input, continuation, 7);
            default:
                return new SuspendActionLambda(continuation, (AdFormatHandler) this.input);
        }
    }

    @Override
    public final Object invoke(Object input, Object continue_) {
        Unit field = Unit.INSTANCE;
        // Tags 3 to 8 build the copy directly instead of through create, which gives the same
        // object create would for those tags.
        switch (this.tag) {
            case 0:
                SuspendActionLambda constraintsLambda = (SuspendActionLambda) create(input, (Continuation) continue_);
                constraintsLambda.invokeSuspend(field);
                return field;
            case 1:
                SuspendActionLambda removalLambda = (SuspendActionLambda) create(input, (Continuation) continue_);
                removalLambda.invokeSuspend(field);
                return field;
            case 2:
                return ((SuspendActionLambda) create(input, (Continuation) continue_)).invokeSuspend(field);
            case 3:
                new SuspendActionLambda((ji1) this.input, (Continuation) continue_, 3).invokeSuspend(field);
                return field;
            case 4:
                new SuspendActionLambda((iy0) this.input, (Continuation) continue_, 4).invokeSuspend(field);
                return field;
            case 5:
                new SuspendActionLambda((rz3) this.input, (Continuation) continue_, 5).invokeSuspend(field);
                return field;
            case 6:
                new SuspendActionLambda((s41) this.input, (Continuation) continue_, 6).invokeSuspend(field);
                return field;
            case 7:
                new SuspendActionLambda((n13) this.input, (Continuation) continue_, 7).invokeSuspend(field);
                return field;
            default:
                new SuspendActionLambda((Continuation) continue_, (AdFormatHandler) this.input).invokeSuspend(field);
                return field;
        }
    }

    @Override
    public final Object invokeSuspend(Object state) {
        switch (this.tag) {
            case 0:
                ResultChecks.throwOnFailure(state);
                // Logs at debug level under WorkConstraintsLog.TAG, naming the input through its
                // toString.
                Logger2.getInstance().debug(WorkConstraintsLog.TAG, "Constraints changed for " + this.input);
                return Unit.INSTANCE;
            case 1:
                ResultChecks.throwOnFailure(state);
                tv.melsadex.sdk.internal.s view = (tv.melsadex.sdk.internal.s) this.input;
                ViewParent parent = view.getParent();
                // Removal happens only when the parent is a ViewGroup; a null or other parent
                // leaves input attached.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                return Unit.INSTANCE;
            case 2:
                ResultChecks.throwOnFailure(state);
                NetworkState curState = (NetworkState) this.input;
                return curState == NetworkState.NOT_CONNECTED ? false : true;
            case 3:
                ResultChecks.throwOnFailure(state);
                ((ji1) this.input).G.a(nh1.P);
                return Unit.INSTANCE;
            case 4:
                ResultChecks.throwOnFailure(state);
                iy0 detector = (iy0) this.input;
                // Nothing happens when m is null.
                nh1 inspector = detector.m;
                if (inspector != null) {
                    int value = detector.j;
                    ey0 flags = inspector.i;
                    // The follow-up launches only when j exactly equals the count read from flags
                    // under gads:inspector:flick_count; any other value launches nothing.
                    if (value == ((Number) flags.a("gads:inspector:flick_count", FlagDefaults.defaultFor(flags, 2), gs.a$2)).intValue()) {
                        // The task goes into inspector.d's scope with an empty context and default
                        // start, so this lambda returns without waiting for it.
                        kotlinx.coroutines.BuildersKt.launch(inspector.d, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendTaskLambda(inspector, null, 11));
                    }
                }
                return Unit.INSTANCE;
            case 5:
                rz3 fetcher = (rz3) this.input;
                ResultChecks.throwOnFailure(state);
                // A Throwable from getting the service or requesting the token is caught here
                // rather than propagated.
                try {
                    TokenService service = (TokenService) fetcher.d.getService();
                    am0 request = new am0(fetcher.b.getPackageName());
                    ((TokenServiceProxy) service).requestToken(request, fetcher);
                } catch (Throwable th) {
                    j11 failure = new j11(th, 0, null, 6);
                    int i = rz3.j;
                    // h.U receives the failure only if f was still false; f ends up true either
                    // way, and the message is logged in both cases.
                    if (!fetcher.f.getAndSet(true)) {
                        fetcher.h.U(failure);
                    }
                    fetcher.c.a("Throwable caught getting trustless token", th);
                }
                return Unit.INSTANCE;
            case 6:
                ResultChecks.throwOnFailure(state);
                ((s41) this.input).destroy();
                return Unit.INSTANCE;
            case 7:
                ResultChecks.throwOnFailure(state);
                n13 presenter = (n13) this.input;
                // z is rebuilt from n and t.j and attached to B if B is set; B is then cleared, so
                // a later run rebuilds z without adding it.
                presenter.z = presenter.a(presenter.n, presenter.t.j);
                ViewGroup viewGroup2 = presenter.B;
                if (viewGroup2 != null) {
                    viewGroup2.addView(presenter.z);
                }
                presenter.B = null;
                return Unit.INSTANCE;
            default:
                ResultChecks.throwOnFailure(state);
                ((AdFormatHandler) this.input).handle(nh1.Q);
                return Unit.INSTANCE;
        }
    }

    public SuspendActionLambda(Continuation continuation, AdFormatHandler adFormatHandler) {
        super(2, continuation);
        this.tag = 8;
        this.input = adFormatHandler;
    }

    /**
     * Stores input directly; create uses this form for tags 0, 1 and 3 to 7.
     */
    public SuspendActionLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.tag = i;
        this.input = obj;
    }

    /**
     * Leaves input null until create assigns it.
     */
    public SuspendActionLambda(int i, Continuation continuation) {
        super(i, continuation);
        this.tag = 2;
    }
}
