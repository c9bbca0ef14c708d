/*
 * Serializes references to host services as string ids and reads them back, keeping bookkeeping in
 * a shared session. Writing an outbound reference builds a fresh id from the session counter and a
 * fixed prefix, and names the service if it can take a name. It also records the id as outbound
 * and registers a ChildState under it. Reading records the name as inbound and returns an
 * InboundReference tied to the same session.
 */
package unnamed;

import com.google.android.exoplayer2.audio.DtsUtil;

public final class HostRequirementHandler implements ConstantType {
    public final CachedJsonFormat session;
    public final PrimitiveDescriptor type;

    public HostRequirementHandler(CachedJsonFormat session) {
        this.session = session;
        this.type = DtsUtil.primitiveDescriptor("PassByReference", ValueKind.STRING);
    }

    @Override
    public final Descriptor getDescriptor() {
        return this.type;
    }

    @Override
    public final void serialize(ValueWriter writer, Object value) {
        PassedReference requirement = (PassedReference) value;
        // Only an OutboundReference can be written. Anything else goes to Failures.illegalArgument and nothing
        // is written.
        if (!(requirement instanceof OutboundReference)) {
            Failures.illegalArgument("Failed requirement.");
            return;
        }
        CachedJsonFormat session = this.session;
        // The counter is read and then incremented, so each reference written in this session gets
        // its own number.
        String id = TextUtil.withPrefix(session.depth++, "zipline/host-");
        OutboundReference zipRequirement = (OutboundReference) requirement;
        HostService instance = zipRequirement.service;
        if (instance instanceof NamedService) {
            ((NamedService) instance).assignName(id);
        }
        session.stateHolder.outboundNames.add(id);
        BoundAdapter entry = session.getOrCreateEntry(zipRequirement.adapter);
        // Stored under the id, so a later call carrying that id can be routed to this service and
        // adapter.
        session.entries.put(id, new ChildState(entry, instance, session));
        writer.writeString(id);
    }

    @Override
    public final Object deserialize(ValueReader reader) {
        String name = reader.readString();
        CachedJsonFormat session = this.session;
        session.stateHolder.inboundNames.add(name);
        InboundReference requirement = new InboundReference();
        requirement.name = name;
        requirement.session = session;
        return requirement;
    }
}
