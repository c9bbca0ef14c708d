/*
 * Declares a test, a formatter and a description for JavaMethodDescriptor values.
 */
package unnamed;

public interface ItemFormatter {
    boolean accepts(JavaMethodDescriptor javaMethodDescriptor);

    String format(JavaMethodDescriptor javaMethodDescriptor);

    String getDescription();
}
