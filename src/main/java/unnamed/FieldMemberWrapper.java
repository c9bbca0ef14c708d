/*
 * Adapts a reflective Field to MemberAccessorBase, reporting that same field as its Member.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Member;

public final class FieldMemberWrapper extends MemberAccessorBase {
  public FieldMemberWrapper(Field field) {
    this.field = field;
  }

  public final Field field;

  @Override
  public final Member getMember() {
    return field;
  }
}
