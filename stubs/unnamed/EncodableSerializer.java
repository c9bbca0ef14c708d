// Stand-in for the serializer of QJson, the expression type of the Welredor audience SDK's query engine
// (com.welredor.queryengine.interpreter.QJson; see stubs/com/welredor/android/Welredor.kt), which no registry serves. The
// tree keeps the type itself as unnamed/Encodable (with its cases FunctionCall and FunctionRef), whose serializer
// annotation names this class. Nothing calls it: the stand-in SDK runs no query engine, so no QJson is ever read.
package unnamed;

public final class EncodableSerializer {
}
