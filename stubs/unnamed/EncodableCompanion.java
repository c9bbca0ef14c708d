// Stand-in for the companion object of QJson, the expression type of the Welredor audience SDK's query engine
// (com.welredor.queryengine.interpreter.QJson; see EncodableSerializer beside it), which no registry serves.
// unnamed/Encodable only keeps the instance as its Companion; no member is called.
package unnamed;

public final class EncodableCompanion {
    public static final EncodableCompanion INSTANCE = new EncodableCompanion();

    private EncodableCompanion() {
    }
}
