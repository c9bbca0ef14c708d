/*
 * Wraps a SimpleType and reports it as definitely not nullable, while the delegate carries the
 * rest of the type. Substitution and wrap re-wrap their result so the marker survives.
 * prepareReplacement builds the not-null form of another type, treating simple and flexible types
 * separately.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class NotNullableType extends DelegatingType implements TypeParameterMarker
{
    public NotNullableType(SimpleType delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final SimpleType getDelegate()
    {
        return delegate;
    }

    @Override
    public final boolean isDefinitelyNotNull()
    {
        return true;
    }

    @Override
    public final SimpleType makeNullableAsSpecified(boolean flag)
    {
        // Asking for nullable drops the wrapper and returns the nullable delegate. Asking for
        // not-null keeps this wrapper.
        if(flag)
            return delegate.makeNullableAsSpecified(true);
        else
            return this;
    }

    @Override
    public final UnwrappedType prepareReplacement(KotlinType receiverparameters)
    {
        UnwrappedType bounds = receiverparameters.unwrap();
        // A type that is neither nullable nor a type variable already fits and is returned
        // unchanged.
        if(!TypeChecks.isNullableType(bounds) && !TypeChecks.isTypeVariable(bounds))
            return bounds;
        if(bounds instanceof SimpleType)
        {
            SimpleType notNullType = ((SimpleType)bounds).makeNullableAsSpecified(false);
            // The not-null copy gets the marker only where the original was nullable. For example,
            // a nullable simple type becomes NotNullableType of its not-null form.
            if(!TypeChecks.isNullableType((SimpleType)bounds))
                return notNullType;
            else
                return new NotNullableType(notNullType);
        }
        if(bounds instanceof FlexibleType)
        {
            FlexibleType pair = (FlexibleType)bounds;
            // Each bound of a flexible type is made not-null and marked on its own, so a nullable
            // lower and a non-null upper get different treatment.
            SimpleType lowerType = pair.lower.makeNullableAsSpecified(false);
            if(TypeChecks.isNullableType(pair.lower))
                lowerType = new NotNullableType(lowerType);
            SimpleType upperType = pair.upper.makeNullableAsSpecified(false);
            if(TypeChecks.isNullableType(pair.upper))
                upperType = new NotNullableType(upperType);
            // Rebuilds the flexible type from the new bounds and reattaches the enhancement read
            // from the original type.
            return DtsUtil.wrapEnhancement(kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.flexibleType(lowerType, upperType), DtsUtil.getEnhancement(bounds));
        } else
        {
            // Any other unwrapped kind is passed to Failures.illegalState with an "Incorrect type:
            // " message.
            Failures.illegalState(bounds, "Incorrect type: ");
            return null;
        }
    }

    @Override
    public final boolean isNullable()
    {
        return false;
    }

    @Override
    public final UnwrappedType substituteWithAttributes(ItemCollection3 kotlinqualifiersubstituter)
    {
        // Substitution applies to the delegate only, and the result is wrapped again.
        return new NotNullableType(delegate.substitute(kotlinqualifiersubstituter));
    }

    @Override
    public final SimpleType substitute(ItemCollection3 kotlinqualifiersubstituter)
    {
        return new NotNullableType(delegate.substitute(kotlinqualifiersubstituter));
    }

    @Override
    public final DelegatingType wrap(SimpleType delegate)
    {
        return new NotNullableType(delegate);
    }

    public final SimpleType delegate;
}
