/*
 * Task that reflectively calls a static no-argument method returning a string, parses two long
 * values from that string, and writes them as start and end times into the callback's message. All
 * of this happens while holding the callback's lock.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class KeyInfoLoader extends BaseSignatureTask {

    public KeyInfoLoader(TaskLoader classLoader, TaskBuilder later, int n) {
        super(classLoader, "yqbsjshUWeXWCmXix2S4X8f061MbNeryT6W/PbupOEHLPKjx/EpzXhDLNyWloRp7", "cftsF+P0KaORnSr1rqTMLuenqLHeL16vZ1HXshLqxJc=", later, n, 51);
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        EventBuilder callback = this.callback;
        synchronized(callback){
            // A null target and a null argument array mean the reflected method must be static and
            // take no parameters. Its failures surface as the declared reflection exceptions.
            String result = (String)this.method.invoke(null, (Object[]) null);
            ParameterMap params = new ParameterMap(0);
            HashMap values = ValueParser.parse(result);
            // When parsing yields null, both times keep whatever ParameterMap(0) initialised them
            // to.
            if (values != null) {
                params.startTime = (Long) values.get(0);
                params.endTime = (Long) values.get(1);
            }

            long startTime = params.startTime;
            // ensureMutable runs before each write to the message.
            callback.ensureMutable();
            ((EventMessage)callback.message).setStartTime(startTime);

            long endTime = params.endTime;
            callback.ensureMutable();
            ((EventMessage)callback.message).setEndTime(endTime);
        }
    }
}
