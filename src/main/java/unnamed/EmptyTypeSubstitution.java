package unnamed;

public final class EmptyTypeSubstitution
  extends TypeSubstitutionBase
{
  @Override
  public final String toString()
  {
    return "Empty TypeSubstitution";
  }

  @Override
  public final TypeArgumentProjection substituteType(ReceiverParameters type)
  {
    return null;
  }
}
