/*
 * One scoring step that turns a context's query features into a logistic score. It looks up
 * per-feature weight tables for scoreKey in the context's scoring parameters, sums the weights of
 * matching feature values plus a bias, and applies a sigmoid. The raw score is then passed to the
 * supplied ScoreMapper and wrapped as the step's result. The input and output type descriptors are
 * the holders given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ScoringStep implements Folder {

    public final MultiHelper scoreSpec;
    public final ObfuscatedPrefetchCallbackHelper outcomeHolder;
    public final ExpressionContext dispatcher;
    public final String scoreKey;
    public final ScoreMapper function;

    public ScoringStep(final MultiHelper scoreSpec, final ObfuscatedPrefetchCallbackHelper outcomeHolder, final ScoreMapper function,
                       final ExpressionContext dispatcher, final String scoreKey) {
        this.function = function;
        this.dispatcher = dispatcher;
        this.scoreKey = scoreKey;
        this.scoreSpec = scoreSpec;
        this.outcomeHolder = outcomeHolder;
    }

    @Override
    public final MultiOption getInputType() {
        return outcomeHolder;
    }

    @Override
    public final MultiResult score(final Context3 ctx, final Object in) {
        ScoreInput input = (ScoreInput) in;
        final Map<String, List<String>> qf = ctx.queryFeatures;
        final Map<String, Map<String, Map<String, Double>>> sp = ctx.scoringParams;
        // Fails fast with NullPointerException when dispatcher is null, although the scoring below
        // does not read it.
        Objects.requireNonNull(dispatcher);
        // Parameters are nested as feature name, then feature value, then weight; a missing
        // scoreKey falls back to an empty map.
        Map<String, Map<String, Double>> modelParams = sp.get(scoreKey);
        if (modelParams == null) {
            modelParams = (Map) EmptyMapHolder.INSTANCE;
        }
        double score = 0;
        // With no query features, or no feature value present in the tables, the sigmoid is
        // skipped and the raw score stays 0, not 0.5.
        if (!qf.isEmpty()) {
            // Only calculate if at least one model feature matches
            boolean bool = false;
            for (Map.Entry<String, List<String>> qfe : qf.entrySet()) {
                String feature = qfe.getKey();
                List<String> fv;
                // Features with an empty value list are skipped during the match test.
                if ((fv = qfe.getValue()) != null && fv.isEmpty()) continue;
                for (String v : fv) {
                    Map<String, Double> fm;
                    if ((fm = modelParams.get(feature)) != null && fm.containsKey(v)) {
                        bool = true;
                        break;
                    }
                }
                if (bool)
                    break;
            }
            if (bool) {
                // One partial sum per feature: each of its values adds its weight when found, and
                // unknown values add nothing.
                List<Double> toSum = new ArrayList<>(qf.size());
                for (Map.Entry<String, List<String>> qfe : qf.entrySet()) {
                    final String feat = qfe.getKey();
                    double s = 0;
                    for (String value : qfe.getValue()) {
                        Map<String, Double> p;
                        Double val;
                        if ((p = modelParams.get(feat)) != null && (val = p.get(value)) != null) {
                            s += val;
                        }
                    }
                    toSum.add(s);
                }
                double const_val = 0;
                Map<String, Double> last;
                // The bias is read from the "1p" table under "const" and defaults to 0 when either
                // is missing.
                if ((last = modelParams.get("1p")) != null) {
                    Double val;
                    if((val = last.get("const")) != null){
                        const_val = val;
                    }
                }
                for (Double xw : toSum) {
                    const_val += xw;
                }
                // Logistic sigmoid
                score = 1.0 / (Math.pow(2.718281828459045, -const_val) + 1.0);
            }
        }
        Double outScore = score;
        // The score is boxed, mapped through function, and converted into the result type.
        return MiscUtils.toQueryResultType(function.invoke(outScore));
    }

    @Override
    public final ScoreOutputType getOutputType() {
        return scoreSpec;
    }
}
