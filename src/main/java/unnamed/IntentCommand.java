/*
 * Wraps an Android Intent as a CommandBase command and keeps it in a public final field.
 */
package unnamed;

import android.content.Intent;

public final class IntentCommand extends CommandBase
{
    public final Intent intent;

    public IntentCommand(Intent intent, EventPayload eventData)
    {
        this.intent = intent;
    }

    @Override
    public final void execute()
    {
        throw null;
    }
}
