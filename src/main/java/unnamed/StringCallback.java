/*
 * A one-argument Kotlin function that uses its stored text according to kind, and always returns
 * Unit.
 */
package unnamed;


import kotlin.Unit;
public final class StringCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final int kind;
  public final String text;

  public StringCallback(String text, int kind) {
    super(1);
    this.kind = kind;
    this.text = text;
  }

  @Override
  public final Object invoke(Object argument) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    String text = this.text;
    switch(kind) {
    // With kind 0, the argument must be a ScriptBuilder, and the text is declared with two DEFAULT
    // arguments.
    case 0: {
      ScriptBuilder builder = (ScriptBuilder)argument;
      builder.declare(text, new ScriptArg[]{ScriptConstants.DEFAULT, ScriptConstants.DEFAULT});
      return unit;
    }
    default: {
      // With any other kind, the argument must be a ScriptScope, and the text is applied to it.
      ScriptScope scope = (ScriptScope)argument;
      ScriptUtils.apply(scope, text);
      return unit;
    }
    }
  }
}
