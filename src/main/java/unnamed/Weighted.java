package unnamed;

/**
 * Context element carrying a float weight; unless overridden, getKey returns AppCodecHelper.KEY.
 */
public interface Weighted extends ContextElement2 {

    float getWeight();

    @Override
    default ContextKey getKey() {
        return AppCodecHelper.KEY;
    }
}
