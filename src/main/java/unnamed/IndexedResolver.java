package unnamed;

public final class IndexedResolver extends TypeSubstitution {
    public final boolean matchAll;
    public final TypeProjection[] resolvers;
    public final SlotItem[] types;

    public IndexedResolver(SlotItem[] types, TypeProjection[] resolvers, boolean matchAll) {
        this.types = types;
        this.resolvers = resolvers;
        this.matchAll = matchAll;
    }

    @Override
    public final boolean isEmpty() {
        return resolvers.length == 0;
    }

    @Override
    public final boolean isMatchAll() {
        return matchAll;
    }

    @Override
    public final TypeProjection resolve(ReceiverParameters type) {
        final SlotItem param;
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        if (classifier instanceof SlotItem) {
            param = (SlotItem) classifier;
        } else {
            param = null;
        }
        if (param != null) {
            int index = param.getIndex();
            SlotItem[] types = this.types;

            if (index < types.length && StringUtils3.areEqual(types[index].getOriginal(), param.getOriginal())) {
                return this.resolvers[index];
            }
        }
        return null;
    }
}
