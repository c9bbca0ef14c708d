/*
 * Formats a declaration as a name: type parameters by their bare name, other declarations by a
 * path of enclosing class names handed to NameRenderer.
 */
package unnamed;

import java.util.ArrayList;

public final class NameFormatter implements ClassifierFormatter {
    public static final NameFormatter INSTANCE = new NameFormatter();

    @Override // unnamed.ClassifierFormatter
    public final String format(DeclarationRef classifier, TypeRenderer renderer) {
        DeclarationBase current = classifier;
        if (classifier instanceof TypeParameterInfo) {
            return renderer.renderName(((TypeParameterInfo) classifier).getName(), false);
        }
        ArrayList arrayList = new ArrayList();
        // The declaration's own name is always added; outer names are added only while the
        // container is a ClassDescriptor, innermost first, so Inner nested in Outer gives [Inner,
        // Outer] and the package name is left out.
        do {
            arrayList.add(current.getName());
            current = current.getContainer();
        } while (current instanceof ClassDescriptor);
        return NameRenderer.renderQualified(new OffsetList(arrayList));
    }
}
