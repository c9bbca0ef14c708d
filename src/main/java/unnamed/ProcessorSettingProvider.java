package unnamed;

/**
 * A holder of the available-processor count; AvailableProcessorsSetting answers the value set once
 * (0 while unset).
 */
public interface ProcessorSettingProvider {
    int taggedForChildDirectedTreatment();
}
