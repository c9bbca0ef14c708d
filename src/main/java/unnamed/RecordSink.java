/*
 * Combines two parent interfaces and declares no members of its own.
 */
package unnamed;

public interface RecordSink extends RecordSinkBase, RecordHandle {
}
