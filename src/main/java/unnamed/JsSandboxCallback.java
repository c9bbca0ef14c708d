/*
 * Serves two unrelated jobs through five Object fields whose meaning depends on the constructor
 * used, and each method casts those fields to the types of its matching constructor. With the
 * AtomicBoolean constructor it handles a JavaScript sandbox evaluation. Whichever of onSuccess or
 * onFailure first wins the guard passes the isolate to the engine and resumes the pending
 * continuation with an outcome. With the EventContext constructor, send builds an event from a
 * payload and hands it to the runtime's scheduler. An instance built with the wrong constructor
 * fails with a ClassCastException.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class JsSandboxCallback implements ResultCallback {
    public final Object continuation;
    public final Object engine;
    public final Object guard;
    public final Object transformer;
    public final String transportName;

    public JsSandboxCallback(String transportName, String guard, String engine, String transformer, String continuation) {
        this.transportName = transportName;
        this.guard = guard;
        this.engine = engine;
        this.transformer = transformer;
        this.continuation = continuation;
    }

    public JsSandboxCallback(AtomicBoolean guard, ads_mobile_sdk.ff3 engine, IsolateHandle isolate, PendingContinuation continuation, String functionName) {
        this.guard = guard;
        this.engine = engine;
        this.transformer = isolate;
        this.continuation = continuation;
        this.transportName = functionName;
    }

    @Override // unnamed.ResultCallback
    public void onFailure(Throwable th) {
        Object outcome;
        // compareAndSet lets only the first of onFailure and onSuccess act; later calls on the
        // same instance do nothing.
        if (((AtomicBoolean) this.guard).compareAndSet(false, true)) {
            // Evaluation and termination errors take the same engine call as onSuccess and are
            // wrapped as they are, without an added message.
            if (th instanceof SandboxEvaluationException || (th instanceof SandboxTerminatedException)) {
                ((ads_mobile_sdk.ff3) this.engine).b((IsolateHandle) this.transformer);
                outcome = new ads_mobile_sdk.j11(th, 0, null, 6);
            } else {
                ads_mobile_sdk.ff3 sandboxEngine = (ads_mobile_sdk.ff3) this.engine;
                IsolateHandle isolate = (IsolateHandle) this.transformer;
                String message = HashUtils.concat("JavaScriptSandbox failed while evaluating ", this.transportName);
                List list = ads_mobile_sdk.ff3.P;
                // The flag is true for SandboxStateException, for IsolateStateException, or for
                // any RuntimeException, and it is consulted only in the last branch below.
                boolean isKnownFailure = (th instanceof SandboxStateException) || (th instanceof IsolateStateException) || (th instanceof RuntimeException);
                // The checks run in order: y first, then z. A set y therefore wins even when z is
                // also set, and the engine receives isKnownFailure only when neither is set.
                if (sandboxEngine.y.get()) {
                    sandboxEngine.a(isolate);
                    outcome = new ads_mobile_sdk.j11(new SandboxException("JavaScriptSandbox engine was shut down", th), 0, null, 6);
                } else if (sandboxEngine.z) {
                    sandboxEngine.a(isolate);
                    outcome = new ads_mobile_sdk.m11("SandboxJavascriptEngine is stopped", 1);
                } else {
                    sandboxEngine.a(isolate, isKnownFailure);
                    outcome = new ads_mobile_sdk.j11(new SandboxException(message, th), 0, null, 6);
                }
            }
            // The continuation is resumed only while its state is still a NodeCallback; otherwise
            // the outcome is dropped.
            if (((PendingContinuation) this.continuation).getState() instanceof NodeCallback) {
                ((PendingContinuation) this.continuation).resumeWith(outcome);
            }
        }
    }

    @Override // unnamed.ResultCallback
    public void onSuccess(Object obj) {
        PendingContinuation pending = (PendingContinuation) this.continuation;
        ads_mobile_sdk.ff3 sandboxEngine = (ads_mobile_sdk.ff3) this.engine;
        String rawResult = (String) obj;
        if (((AtomicBoolean) this.guard).compareAndSet(false, true)) {
            // This engine call runs before the state check, so it happens even when the
            // continuation is no longer waiting.
            sandboxEngine.b((IsolateHandle) this.transformer);
            if (pending.getState() instanceof NodeCallback) {
                com.google.gson.a gson = sandboxEngine.m;
                ResultHelper resultHelper = ads_mobile_sdk.f11.a;
                Object outcome;
                try {
                    // Parsing runs in two stages: the raw string becomes a tree, then the string
                    // held in its "result" member is parsed again with the same call into the tree
                    // given to q11.
                    JsonTree tree = (JsonTree) gson.c(rawResult, JsonTree.class);
                    String functionName = this.transportName;
                    // A null tree and a missing "result" key both produce an m11 outcome. It names
                    // the function and carries the raw text as returned by f11.b.
                    if (tree == null) {
                        outcome = new ads_mobile_sdk.m11("JavaScriptSandbox result is null or empty for function: " + functionName
                                + ". Raw result: " + ads_mobile_sdk.f11.b(rawResult), 1);
                    } else {
                        JsonValue value = (JsonValue) tree.members.get("result");
                        if (value == null) {
                            outcome = new ads_mobile_sdk.m11("Result key is missing in JavaScriptSandbox result for function: " + functionName
                                    + ". Raw result: " + ads_mobile_sdk.f11.b(rawResult), 1);
                        } else {
                            outcome = new ads_mobile_sdk.q11((JsonTree) gson.c(value.asString(), JsonTree.class));
                        }
                    }
                } catch (Exception e) {
                    // Any exception from either parse or from asString becomes a j11 outcome
                    // instead of escaping, and the continuation is still resumed.
                    outcome = new ads_mobile_sdk.j11(e, 0, null, 6);
                }
                pending.resumeWith(outcome);
            }
        }
    }

    public void send(PayloadEvent payloadEvent, ExceptionCallback exceptionCallback) {
        String str;
        EventRuntime runtime = (EventRuntime) this.continuation;
        EventContext context = (EventContext) this.guard;
        String name = this.transportName;
        // A null transportName or transformer ends in Failures.throwNullPointer with a message
        // naming the missing one, and no event is built or scheduled.
        if (name != null) {
            PayloadTransformer payloadTransformer = (PayloadTransformer) this.transformer;
            if (payloadTransformer == null) {
                str = "Null transformer";
            } else {
                PayloadEncoding encoding = (PayloadEncoding) this.engine;
                EventScheduler scheduler = runtime.scheduler;
                EventContext prioritized = context.withPriority(payloadEvent.priority);
                EventBuilder builder = new EventBuilder();
                builder.metadata = new HashMap<>();
                // Both clock readings are taken before the payload is transformed.
                builder.eventMillis = runtime.eventClock.getTime();
                builder.uptimeMillis = runtime.uptimeClock.getTime();
                builder.transportName = name;
                // The transformer turns the payload into bytes, which are stored together with the
                // encoding.
                builder.encodedPayload = new EncodedPayload(encoding, (byte[]) payloadTransformer.apply(payloadEvent.payload));
                builder.code = null;
                ProductId productId = payloadEvent.productData;
                // The product id is set only when the event carries product data; otherwise the
                // builder keeps its default.
                if (productId != null) {
                    builder.productId = productId.productId;
                }
                BuiltEvent event = builder.build();
                // The built event, the derived context and the exception callback go to the
                // scheduler's executor as one ScheduleTask.
                scheduler.executor.execute(new ScheduleTask(scheduler, prioritized, exceptionCallback, event, 0));
                return;
            }
        } else {
            str = "Null transportName";
        }
        Failures.throwNullPointer(str);
    }

    public JsSandboxCallback(EventContext context, String transportName, PayloadEncoding encoding, PayloadTransformer payloadTransformer, EventRuntime runtime) {
        this.guard = context;
        this.transportName = transportName;
        this.engine = encoding;
        this.transformer = payloadTransformer;
        this.continuation = runtime;
    }
}
