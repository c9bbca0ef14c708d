/*
 * Contract for reading long, int, boolean and Descriptor values against a PrintContext, and an
 * object from a Processor2.
 */
package unnamed;

public interface ValueDecoder {
   long readLong(PrintContext context);

   int readInt(PrintContext context);

   boolean readBoolean(PrintContext context);

   Descriptor readDescriptor(PrintContext context);

   Object readFrom(Processor2 processor);
}
