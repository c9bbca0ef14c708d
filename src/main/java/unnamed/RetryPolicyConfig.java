/*
 * Sets up three retry policies for a service from two static tables keyed by policy name: one
 * holds retryable status codes and the other holds retry timing parameters. The static block fills
 * both tables when the class loads, before any constructor runs. The constructor creates the
 * policies and then calls configurePolicies to copy the matching entries into them. The primary
 * policy gets the retry_policy_1 entries, and the fallback and secondary policies both get the
 * retry_policy_0 entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class RetryPolicyConfig extends BaseService {
    public final BoundsResolver pendingCalls;

    public RetryPolicyConfig() {
        primaryPolicy = new RequestBuilder3(2);
        pendingCalls = new BoundsResolver(29);

        TimerQuery timerQuery = ServiceDescriptors.timerQuery;
        fallbackPolicy = new FallbackPolicy(2);
        // The fallback policy's query is set here, separately from the retry codes and params
        // applied later.
        fallbackPolicy.query = timerQuery;
        secondaryPolicy = new RequestBuilder3(2);
        ListFactory.ofThree(primaryPolicy, fallbackPolicy, secondaryPolicy);
        // This must come last, because configurePolicies reads all three policy fields.
        configurePolicies(this);
    }

    public final RequestBuilder3 primaryPolicy;
    public final FallbackPolicy fallbackPolicy;
    public final RequestBuilder3 secondaryPolicy;

    public static final EmptyList retryParams;
    public static final EmptyList retryCodes;

    static {
        PolicyConfigBuilder codesBuilder = EmptyList.builder();
        final StatusCode2[] codes_1 = new StatusCode2[1];
        final StatusCode2[] tempCodes = new StatusCode2[1];
        // Both arrays hold only UNAVAILABLE, so retry_policy_1 and retry_policy_0 each get that
        // single code.
        codes_1[0] = tempCodes[0] = StatusCode2.UNAVAILABLE;
        codesBuilder.put("retry_policy_1_codes", ConfigExtras.copyOf(Lists2.asList(tempCodes)));
        // no_retry_2 gets an empty code list.
        codesBuilder.put("no_retry_2_codes", ConfigExtras.copyOf(new ArrayList<StatusCode2>()));
        codesBuilder.put("retry_policy_0_codes", ConfigExtras.copyOf(Lists2.asList(codes_1)));
        retryCodes = codesBuilder.build(true);

        PolicyConfigBuilder paramsBuilder = EmptyList.builder();

        // retry_policy_1 uses a 100 ms initial delay, multiplier 1.3, a 60000 ms maximum delay,
        // and 220000 ms (220 s) as its total, initial and maximum timeout.
        RetryParamsBuilder params = RetryParams.newBuilder();
        params.initialDelay = Durations.ofMillis(100L);
        params.setDelayMultiplier(1.3);
        params.maxDelay = Durations.ofMillis(60000L);
        params.totalTimeout = Durations.ofMillis(220000L);
        // The initial and maximum timeouts are assigned after applyDefaults, so they replace
        // anything it put in those two fields.
        params.applyDefaults();
        params.initialTimeout = Durations.ofMillis(220000L);
        params.maxTimeout = Durations.ofMillis(220000L);
        paramsBuilder.put("retry_policy_1_params", params.build());

        // no_retry_2 sets only timeouts, all 220000 ms, and leaves delay and multiplier unset.
        RetryParamsBuilder policy = RetryParams.newBuilder();
        policy.totalTimeout = Durations.ofMillis(220000L);
        policy.applyDefaults();
        policy.initialTimeout = Durations.ofMillis(220000L);
        policy.maxTimeout = Durations.ofMillis(220000L);
        paramsBuilder.put("no_retry_2_params", policy.build());

        // retry_policy_0 has the same delay settings as retry_policy_1 but 60000 ms (60 s)
        // timeouts instead of 220 s.
        RetryParamsBuilder cachedParams_ = RetryParams.newBuilder();
        cachedParams_.initialDelay = Durations.ofMillis(100L);
        cachedParams_.setDelayMultiplier(1.3);
        cachedParams_.maxDelay = Durations.ofMillis(60000L);
        cachedParams_.totalTimeout = Durations.ofMillis(60000L);
        cachedParams_.applyDefaults();
        cachedParams_.initialTimeout = Durations.ofMillis(60000L);
        cachedParams_.maxTimeout = Durations.ofMillis(60000L);
        paramsBuilder.put("retry_policy_0_params", cachedParams_.build());
        retryParams = paramsBuilder.build(true);
    }

    /**
     * Looks up each policy's codes and params by name in the static tables, which are already
     * filled because class initialization comes before any instance.
     */
    public static void configurePolicies(RetryPolicyConfig retryPolicyConfig) {
        retryPolicyConfig.primaryPolicy.setRetryCodes((Set) retryCodes.get("retry_policy_1_codes"));
        retryPolicyConfig.primaryPolicy.setRetryParams((RetryParams) retryParams.get("retry_policy_1_params"));
        retryPolicyConfig.fallbackPolicy.setRetryCodes((Set) retryCodes.get("retry_policy_0_codes"));
        retryPolicyConfig.fallbackPolicy.setRetryParams((RetryParams) retryParams.get("retry_policy_0_params"));
        retryPolicyConfig.secondaryPolicy.setRetryCodes((Set) retryCodes.get("retry_policy_0_codes"));
        retryPolicyConfig.secondaryPolicy.setRetryParams((RetryParams) retryParams.get("retry_policy_0_params"));
    }


}
