/*
 * Creates a new instance by calling the wrapped constructor reflectively, after
 * MiscUtils2.checkArgumentCount has checked the arguments against this caller. The member given at
 * construction must be a Constructor, since call casts it.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ConstructorInvoker extends MemberCaller {
  @Override
  public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
    MiscUtils2.checkArgumentCount(this, args);
    Constructor constructor = (Constructor) this.member;
    // The constructor receives its own copy of the array rather than the caller's.
    Object[] copiedArgs = Arrays.copyOf(args, args.length);
    return constructor.newInstance(copiedArgs);
  }

  public ConstructorInvoker(
          Member member,
          Type returnType,
          Class declaringClass,
          Type[] parameterTypes) {
    super(member, returnType, declaringClass, parameterTypes);
  }
}
