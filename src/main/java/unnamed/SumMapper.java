/*
 * Folder that applies two child folders to the halves of a Pair2 and converts the sum of their
 * results. getCodec and getFunctionScope return the stored scope and descriptor.
 */
package unnamed;

import io.grpc.Codec;
import kotlin.jvm.functions.Function1;

public final class SumMapper implements Folder {
    public final Function1 converter;
    public final Folder firstSource;
    public final Folder secondSource;
    public final SocialLoginHelper descriptor;
    public final ImageLoadResult scope;

    public SumMapper(SocialLoginHelper descriptor, ImageLoadResult scope, Function1 converter, Folder aggFirst, Folder aggSecond) {
        this.converter = converter;
        this.firstSource = aggFirst;
        this.secondSource = aggSecond;
        this.descriptor = descriptor;
        this.scope = scope;
    }

    @Override
    public final Codec getCodec() {
        return this.scope;
    }

    @Override
    public final NumericValue apply(Context3 context, Object obj) {
        Pair2 pair = (Pair2) obj;
        NumericValue receivedFirst = this.firstSource.apply(context, pair.first);
        NumericValue receivedSecond = this.secondSource.apply(context, pair.second);
        // Both values are added as longs, so fractions are dropped and overflow wraps; for
        // example, 3 and 4 give converter(7), whose result toQueryResultType then wraps.
        return MiscUtils.toQueryResultType(this.converter.invoke((receivedFirst.getValue().longValue()) + (receivedSecond.getValue().longValue())));
    }

    @Override
    public final FunctionScope getFunctionScope() {
        return this.descriptor;
    }
}
