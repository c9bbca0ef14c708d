/*
 * Kotlin SimpleType for an error type whose message comes from formatting a MessageTemplate's
 * format string with the given args. refine, refineBounds, withAttributes and replaceAttributes
 * all return the same instance, and attributes are always empty. Only withNullability builds a new
 * instance, which recomputes the message from a copy of the args.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.Arrays;
import java.util.List;

public final class FormatErrorType extends SimpleType {

    public final Provider descriptor;
    public final ErrorBounds bounds;
    public final MessageTemplate template;
    public final List annotations;
    public final boolean nullable;
    public final String message;
    public final String[] args;

    public FormatErrorType(Provider descriptor,ErrorBounds bounds,MessageTemplate template,List annotations,boolean nullable,String ...args)
    {
        this.descriptor = descriptor;
        this.bounds = bounds;
        this.template = template;
        this.annotations = annotations;
        this.nullable = nullable;
        this.args = args;

        // Example: the format "Unresolved %s" with args {"Foo"} gives "Unresolved Foo"; if a
        // specifier has no matching arg, String.format throws and construction fails.
        String format = template.format;
        Object[] copy = Arrays.copyOf(args,args.length);
        this.message = String.format(format,Arrays.copyOf(copy,copy.length));
    }

    @Override
    public List getAnnotations(){
        return annotations;
    }

    @Override
    public ItemCollection getAttributes(){
        // Attributes stay empty whatever is passed to withAttributes or replaceAttributes.
        return ItemCollection.EMPTY;
    }

    @Override
    public Provider getDescriptor(){
        return descriptor;
    }

    @Override
    public boolean isNullable(){
        return nullable;
    }

    @Override
    public KotlinType refine(Defaults5 arguments){
        // Refinement has no effect on this type.
        return this;
    }

    @Override
    public UnwrappedType refineBounds(Defaults5 arguments){
        return this;
    }

    @Override
    public UnwrappedType withAttributes(ItemCollection attributes){
        return this;
    }

    @Override
    public SimpleType withNullability(boolean z){
        // The args array is copied so the new instance does not share it with this one; the
        // constructor rebuilds the message with the new nullability.
        String[] copy = Arrays.copyOf(this.args,this.args.length);
        return new FormatErrorType(descriptor, bounds, template, annotations, z, copy);
    }

    @Override
    public SimpleType replaceAttributes(ItemCollection attributes){
        return this;
    }

    @Override
    public BoundsType getBounds(){
        return bounds;
    }

}
