// Stand-in for the session event model of the Firebase Sessions SDK (com.google.firebase:firebase-sessions: the
// SESSION_START event with its session data and application info), which no registry here serves. SwitchAdapter
// (mode 26, the transport's payload transformer) only casts the payload to it and hands it to SessionEventCodec.ENCODER;
// no member is called.
package unnamed;

public final class SessionEventData {
}
