/*
 * Builds the script module internal.logger with three members: log, and the submodules silent and
 * unmonitored, each with its own log. The three LogFunctions get flag pairs (false, true), (true,
 * true) and (false, false), and each keeps this module, giving access to config. Evaluating the
 * module itself always yields UNDEFINED.
 */
package unnamed;

import java.util.List;

public final class InternalLogger extends ScriptModule {

    public InternalLogger(TaggedDelegate deliveryContext) {
        super("internal.logger");
        this.config = deliveryContext;
        this.members.put("log", new LogFunction(this, false, true));
        this.members.put("silent", new SilentLogger("silent", 0));
        ((ScriptModule) this.members.get("silent")).define("log", new LogFunction(this, true, true));
        this.members.put("unmonitored", new UnmonitoredLogger("unmonitored"));
        ((ScriptModule) this.members.get("unmonitored")).define("log", new LogFunction(this, false, false));
    }

    @Override
    public final ScriptValue evaluate(ScopedEnvironment scopedEnvironment, List list) {
        return ScriptValue.UNDEFINED;
    }

    public final TaggedDelegate config;
}
