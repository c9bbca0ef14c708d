/*
 * Holds providers for a scroll axis's current and maximum values and reads both each time toString
 * runs. Reverse scrolling is always reported as false.
 */
package unnamed;

public final class ScrollAxisRange {
    public final ValueCallable valueProvider;
    public final SwitchCallable2 maxValueProvider;

    public ScrollAxisRange(ValueCallable valueProvider, SwitchCallable2 maxValueProvider) {
        this.valueProvider = valueProvider;
        this.maxValueProvider = maxValueProvider;
    }

    @Override
    public final String toString() {
        // Both providers must return Number values, or the cast fails.
        return "ScrollAxisRange(value=" + ((Number) this.valueProvider.invoke()).floatValue() + ", maxValue=" + ((Number) this.maxValueProvider.invoke()).floatValue() + ", reverseScrolling=false)";
    }
}
