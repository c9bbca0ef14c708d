/*
 * Type substitution whose substituteType returns null for every type; toString labels it as empty.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class EmptyTypeSubstitution
  extends TypeSubstitutionBase
{
  @Override
  public final String toString()
  {
    return "Empty TypeSubstitution";
  }

  @Override
  public final TypeArgumentProjection substituteType(KotlinType type)
  {
    return null;
  }
}
