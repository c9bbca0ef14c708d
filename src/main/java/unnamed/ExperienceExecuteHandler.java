/*
 * Event handler that claims experience events whose content is an ExperienceExecute; processing
 * them does nothing.
 */
package unnamed;

import io.piano.android.composer.model.events.ExperienceExecute;

public final class ExperienceExecuteHandler implements ExperienceEventHandler {
    @Override
    public final boolean matches(ExperienceEvent experienceEvent) {
        return experienceEvent.content instanceof ExperienceExecute;
    }

    @Override
    public final void process(ExperienceEvent experienceEvent) {
    }
}
