/*
 * Declares a chainable sink: most of its write, emit, flush and read calls return a Sink2.
 * Accessors expose its buffer, executor, format, source and length.
 */
package unnamed;

public interface Sink2  extends SinkBase {
    Sink2 writeValue(Object format);

    FlagHolder getBuffer();


    boolean isClosed();

    Sink2 fail(Throwable e);

    TaskExecutor getExecutor();

    Sink2 writeHeader();

    Sink2 writeFooter();

    FrameContext getFormat();

    Sink2 emit();

    Sink2 flush();

    Sink2 emitComplete();

    Sink2 skipBytes();

    Sink2 writeBytes(Object c);

    String name();

    Sink2 readAll();

    Sink2 read();

    SinkSource getSource();

    SinkLength getLength();
}
