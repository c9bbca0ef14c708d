package unnamed;

public final class RepeatedFieldWrapper extends CodedStateBase {
  public RepeatedFieldWrapper(int number, boolean flag) {
    super(number, flag);
  }
}
