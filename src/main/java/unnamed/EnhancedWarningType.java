/*
 * Kotlin flexible type that carries an enhanced type alongside its original type, and its text
 * form marks it as enhanced for warnings. It reuses the origin's two bounds. It renders the
 * enhancement only when a renderer option is set and otherwise renders the origin. Item
 * replacement and flag changes are applied to both parts, and the results are recombined through
 * DtsUtil.combine.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class EnhancedWarningType extends FlexibleBoundsType implements EnhancementCarrier {
    public final FlexibleBoundsType origin;
    public final KotlinType enhancement;

    public EnhancedWarningType(FlexibleBoundsType origin, KotlinType enhancement) {
        // The bounds are read from origin, so a null origin fails here.
        super(origin.first, origin.second);
        this.origin = origin;
        this.enhancement = enhancement;
    }

    @Override
    public final SlotValue getBase() {
        return this.origin.getBase();
    }

    @Override
    public final String render(TypeRenderer renderer, TypeRenderer configRenderer) {
        // This boolean option from the config renderer decides which of the two types is rendered.
        OptionValue option = configRenderer.options.enhancementOption;
        OptionProperty property = RendererOptions.PROPERTIES[11];
        if ((Boolean) option.value) {
            return renderer.renderType(this.enhancement);
        }
        return this.origin.render(renderer, configRenderer);
    }

    @Override
    public final UnwrappedType replaceItems(ItemCollection3 items) {
        return DtsUtil.combine(this.origin.replaceItems(items), this.enhancement);
    }

    @Override
    public final UnwrappedType withFlag(boolean flag) {
        // The flag goes to both the origin and the unwrapped enhancement, so the pair stays
        // consistent.
        return DtsUtil.combine(this.origin.withFlag(flag), this.enhancement.unwrap().withFlag(flag));
    }

    @Override
    public final UnwrappedType refineBounds(Defaults5 defaults) {
        // Each call returns a new wrapper built from the same origin and enhancement, not this
        // instance.
        return new EnhancedWarningType(this.origin, this.enhancement);
    }

    @Override
    public final KotlinType refine(Defaults5 defaults) {
        return new EnhancedWarningType(this.origin, this.enhancement);
    }

    @Override
    public final KotlinType getEnhancement() {
        return this.enhancement;
    }

    @Override
    public final UnwrappedType getOrigin() {
        return this.origin;
    }

    @Override
    public final String toString() {
        return "[@EnhancedForWarnings(" + this.enhancement + ")] " + this.origin;
    }
}
