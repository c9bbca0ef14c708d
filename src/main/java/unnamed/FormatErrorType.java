package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Type whose message is fixed at construction; refine, attribute and bounds-refining calls return
 * this unchanged.
 */
public final class FormatErrorType extends ConstructorTypeRef {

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

        String format = template.format;
        Object[] copy = Arrays.copyOf(args,args.length);
        // String.format throws an IllegalFormatException when the template needs more args than
        // given; extra args are ignored.
        this.message = String.format(format,Arrays.copyOf(copy,copy.length));
    }

    @Override
    public List getAnnotations(){
        return annotations;
    }

    @Override
    public ItemCollection getAttributes(){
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
    public ReceiverParameters refine(Defaults5 arguments){
        return this;
    }

    @Override
    public Bounds refineBounds(Defaults5 arguments){
        return this;
    }

    @Override
    public Bounds withAttributes(ItemCollection attributes){
        return this;
    }

    @Override
    public ConstructorTypeRef withNullability(boolean z){
        // Copies args so the new instance does not share its array with this one; the message is
        // formatted again.
        String[] copy = Arrays.copyOf(this.args,this.args.length);
        return new FormatErrorType(descriptor, bounds, template, annotations, z, copy);
    }

    @Override
    public ConstructorTypeRef replaceAttributes(ItemCollection attributes){
        return this;
    }

    @Override
    public BoundsType getBounds(){
        return bounds;
    }

}
