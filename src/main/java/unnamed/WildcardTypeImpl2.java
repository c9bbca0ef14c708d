/*
 * An immutable WildcardType with exactly one upper bound and at most one lower bound. Both are
 * checked and canonicalized once, in the constructor. Equality defers to MapHelper.typesEqual
 * against any WildcardType, not only this class.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl2
    implements WildcardType
{
    public WildcardTypeImpl2(Type upperBounds[], Type lowerBounds[])
    {
        // Each rejected shape calls Log2.fail and then throw null, which raises
        // NullPointerException if fail returns.
        if(lowerBounds.length > 1)
        {
            Log2.fail();
            throw null;
        }
        if(upperBounds.length != 1)
        {
            Log2.fail();
            throw null;
        }
        if(lowerBounds.length == 1)
        {
            // getClass throws NullPointerException for a null bound before the primitive check.
            lowerBounds[0].getClass();
            TypeSupport.checkNotPrimitive(lowerBounds[0]);
            // A lower bound is allowed only with Object as the upper bound, as in "? super T".
            if(upperBounds[0] != Object.class)
            {
                Log2.fail();
                throw null;
            } else
            {
                lowerBound = TypeSupport.canonicalize(lowerBounds[0]);
                upperBound = Object.class;
                return;
            }
        } else
        {
            upperBounds[0].getClass();
            TypeSupport.checkNotPrimitive(upperBounds[0]);
            lowerBound = null;
            upperBound = TypeSupport.canonicalize(upperBounds[0]);
            return;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        return (obj instanceof WildcardType) && MapHelper.typesEqual(this, (WildcardType)obj);
    }

    /**
     * Each call returns a new array, so callers cannot change the stored bounds.
     */
    @Override
    public final Type[] getLowerBounds()
    {
        if(lowerBound != null)
        {
            return (new Type[] {
                lowerBound
            });
        } else
        {
            return TypeSupport.EMPTY_TYPE_ARRAY;
        }
    }

    @Override
    public final Type[] getUpperBounds()
    {
        return (new Type[] {
            upperBound
        });
    }

    @Override
    public final int hashCode()
    {
        int i = 1;
        if(lowerBound != null)
            i = 31 + lowerBound.hashCode();
        // Because + binds tighter than ^, this computes i ^ (upperBound.hashCode() + 31). With no
        // lower bound i is 1, so an upper hash of 0 gives 1 ^ 31 = 30.
        return i ^ upperBound.hashCode() + 31;
    }

    @Override
    public final String toString()
    {
        if(lowerBound != null)
            return (new StringBuilder("? super ")).append(TypeSupport.typeToString(lowerBound)).toString();
        // An Object upper bound with no lower bound prints as a bare "?".
        if(upperBound == Object.class)
            return "?";
        else
            return (new StringBuilder("? extends ")).append(TypeSupport.typeToString(upperBound)).toString();
    }

    public final Type lowerBound;
    public final Type upperBound;
}
