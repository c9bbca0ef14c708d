/*
 * Type that is both a BaseSource and a BaseSink, adding no members.
 */
package unnamed;

public interface SourceSink extends BaseSource, BaseSink {

}
