/*
 * Holds a full set of render arguments and replays them into ComposeContent.render when called
 * with a composer and a flags value, returning Unit. Constructor parameter names differ from the
 * fields they fill, so values are matched by position only. For example fontSize goes into
 * minValue and textAlign into mode.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
public final class ComposeContentLambda2 extends Lambda implements Function2 {
    public final String title;
    public final Filter2 style;
    public final long startTime;
    public final long endTime;
    public final FontWeight weight;
    public final long minValue;
    public final long maxValue;
    public final int count;
    public final boolean enabled;
    public final int mode;
    public final int level;
    public final ContentOptions modifier;
    public final int changed;
    public final int changedFlags;

    public ComposeContentLambda2(String title, Filter2 style, long startTime, long endTime, FontWeight fontFamily, long fontSize, long fontWeight, int fontStyle, boolean compact, int textAlign, int maxLines, ContentOptions modifier, int changed, int changedFlags) {
        super(2);
        this.title = title;
        this.style = style;
        this.startTime = startTime;
        this.endTime = endTime;
        weight = fontFamily;
        this.minValue = fontSize;
        this.maxValue = fontWeight;
        this.count = fontStyle;
        enabled = compact;
        mode = textAlign;
        level = maxLines;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer2 composer = (Composer2) composerArg;
        ((Number) flagsArg).intValue();
        // Bit 0 of changed is forced on before the value goes through RuntimeHelpers.spreadBits.
        ComposeContent.render(title, style, startTime, endTime, weight, minValue, maxValue, count, enabled, mode, level, modifier, composer, RuntimeHelpers.spreadBits(this.changed | 1), changedFlags);
        return Unit.INSTANCE;
    }
}
