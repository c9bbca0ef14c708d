/*
 * Models a generic type name such as Outer<String>.Inner<Integer> and writes it as source text.
 * fromJavaType builds one from a reflected ParameterizedType, recursing first into a parameterized
 * owner of an inner class. The constructor rebuilds the raw class name with the given annotations
 * merged in, and rejects an empty argument list unless there is an enclosing type. It also rejects
 * any argument that is WILDCARD or carries a keyword. emit writes the enclosing type, a dot and
 * the simple name, then the argument list in angle brackets.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ParameterizedTypeName extends TypeName
{
    public final ParameterizedTypeName enclosingType;

    public final ControlSizeModeEntry rawType;

    public final List typeArguments;

    public ParameterizedTypeName(ParameterizedTypeName enclosingType, ControlSizeModeEntry rawType, ArrayList typeArguments, ArrayList annotations)
    {
        // The supertype gets no keyword, so this name itself never counts as keyword-bearing when
        // used as an argument.
        super(null, annotations);
        ControlSizeModeEntry className = rawType;
        String srcClassName = className.packageName;
        ControlSizeModeEntry srcEnclosingClassName = className.enclosingClass;
        String simpleName = className.simpleName;
        List<AnnotationSpec> annos = className.annotations;
        List<AnnotationSpec> list0 = new ArrayList<AnnotationSpec>(annos);
        list0.addAll(annotations);
        // The raw class name is rebuilt so that it carries its own annotations followed by the
        // ones given here.
        this.rawType = new ControlSizeModeEntry(srcClassName, srcEnclosingClassName, simpleName, list0);
        this.enclosingType = enclosingType;
        this.typeArguments = CommonHelpers.unmodifiableCopy(typeArguments);
        // An inner type such as Outer<T>.Inner may have no arguments of its own, but only when an
        // enclosing type is present.
        CommonHelpers.checkArgument(!this.typeArguments.isEmpty() || enclosingType != null, "no type arguments: %s", className);
        for (TypeName name : (List<TypeName>) this.typeArguments) {
            boolean z = false;
            // Rejects names with a keyword and the WILDCARD constant itself; for example, a List
            // of WILDCARD fails with "invalid type parameter".
            boolean isPrimitive = name.keyword != null && name != TypeName.WILDCARD;
            TypeName wildcard = TypeName.WILDCARD;
            if (!isPrimitive && name != wildcard) {
               z = true;
            }
            CommonHelpers.checkArgument(z, "invalid type parameter: %s", name);
        }
    }

    public static ParameterizedTypeName fromJavaType(ParameterizedType parameterizedType, LinkedHashMap visibleVars)
    {
        ControlSizeModeEntry rawType = ControlSizeModeEntry.get((Class) parameterizedType.getRawType());
        Type ownerType = parameterizedType.getOwnerType();
        // The owner is used only when it is itself parameterized and the raw class is not static,
        // meaning an inner class that belongs to an instance of a generic owner.
        Type ownerType2 = (ownerType instanceof ParameterizedType && !Modifier.isStatic(((Class<?>) parameterizedType.getRawType()).getModifiers())) ? (ParameterizedType) parameterizedType.getOwnerType() : null;
        ArrayList<TypeName> typeNames = TypeName.listOf(parameterizedType.getActualTypeArguments(), visibleVars);
        if (ownerType2 == null)
        {
            return new ParameterizedTypeName(null, rawType, typeNames, new ArrayList<AnnotationSpec>());
        }
        else
        {
            // For Outer<String>.Inner<Integer>, this recursion builds Outer<String> first; Inner
            // is then named inside Outer's raw class and package.
            ParameterizedTypeName paramType = fromJavaType((ParameterizedType)ownerType2,visibleVars);
           String defaultvalue = rawType.simpleName;
            CommonHelpers.checkNotNull(defaultvalue, "name == null");
            ControlSizeModeEntry rawType1 = paramType.rawType;
            return new ParameterizedTypeName(paramType, new ControlSizeModeEntry(
                     rawType1.packageName, rawType1, defaultvalue), typeNames, new ArrayList<AnnotationSpec>());
        }
    }

    @Override
    public final CodeWriter emit(CodeWriter codeWriter) throws IOException
    {
        String str = " ";
        ControlSizeModeEntry rawType = this.rawType;
        ParameterizedTypeName enclosingType = this.enclosingType;
        if (enclosingType != null)
        {
            enclosingType.emit(codeWriter);
            codeWriter.append(".");
            // With an enclosing type, annotations go between the dot and the simple name, as in
            // Outer<String>. @A Inner.
            if (isAnnotated())
            {
                codeWriter.append(str);
                emitAnnotations(codeWriter);
            }
            codeWriter.append(rawType.simpleName);
        }
        else
        {
            rawType.emit(codeWriter);
        }

        List typeArguments = this.typeArguments;
        if (!typeArguments.isEmpty())
        {
                codeWriter.append("<");
            // Flag marking the first argument, so a comma is written only before the later ones.
            boolean str1 = true;
            for (TypeName typeArgument : (List<TypeName>) typeArguments)
            {
                if (!str1)
                {
                    codeWriter.append(", ");
                }
                typeArgument.emit(codeWriter);
                str1 = false;
            }
                codeWriter.append(">");
        }
        return codeWriter;
    }

}
