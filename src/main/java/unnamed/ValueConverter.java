/*
 * Contract for a converter: accepts tests a value, convert builds one, and toText renders it as
 * text.
 */
package unnamed;

public interface ValueConverter {

	boolean accepts(Object runtimeValue);
	
	Object convert(ConversionModel model, Object input, ValueDescriptor valueInfo, ErrorCollector errors, ConversionState state);

	String toText(Object runtimeValue);

}
