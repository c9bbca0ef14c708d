package unnamed;

public final class EnhancedWarningType extends FlexibleBoundsType implements EnhancementCarrier {
    public final FlexibleBoundsType origin;
    public final ReceiverParameters enhancement;

    public EnhancedWarningType(FlexibleBoundsType origin, ReceiverParameters enhancement) {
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
        OptionValue option = configRenderer.options.enhancementOption;
        OptionProperty property = RendererOptions.PROPERTIES[11];
        if ((Boolean) option.value) {
            return renderer.renderType(this.enhancement);
        }
        return this.origin.render(renderer, configRenderer);
    }

    @Override
    public final Bounds replaceItems(ItemCollection3 items) {
        return DtsUtil.combine(this.origin.replaceItems(items), this.enhancement);
    }

    @Override
    public final Bounds withFlag(boolean flag) {
        return DtsUtil.combine(this.origin.withFlag(flag), this.enhancement.unwrap().withFlag(flag));
    }

    @Override
    public final Bounds refineBounds(Defaults5 defaults) {
        return new EnhancedWarningType(this.origin, this.enhancement);
    }

    @Override
    public final ReceiverParameters refine(Defaults5 defaults) {
        return new EnhancedWarningType(this.origin, this.enhancement);
    }

    @Override
    public final ReceiverParameters getEnhancement() {
        return this.enhancement;
    }

    @Override
    public final Bounds getOrigin() {
        return this.origin;
    }

    @Override
    public final String toString() {
        return "[@EnhancedForWarnings(" + this.enhancement + ")] " + this.origin;
    }
}
