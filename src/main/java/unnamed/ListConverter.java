package unnamed;

import java.util.List;

/**
 * Converts a list into a ConstantType.
 */
public abstract class ListConverter {

    /**
     * Converts a list of objects into a ConstantType.
     *
     * @param list The list of objects to be converted.
     * @return A ConstantType representation of the given list.
     */
    public abstract kotlinx.serialization.KSerializer build(List list);
}
