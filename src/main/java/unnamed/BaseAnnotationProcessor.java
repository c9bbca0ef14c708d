/*
 * Abstract base for javax annotation processors; subclasses supply the processing itself.
 */
package unnamed;

import java.util.ArrayList;

import javax.annotation.processing.AbstractProcessor;

public abstract class BaseAnnotationProcessor extends AbstractProcessor {
    public BaseAnnotationProcessor() {
        new ArrayList<>();
    }
}
