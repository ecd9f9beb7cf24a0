package reflect;

import java.lang.reflect.Method;

/** Calls a public method by name on an object; types may be null when the method takes no argument. */
public final class DescriptorKind {
  public static Object invokeMethod(Object target, String name, Object[] args, Class[] types) throws Exception {
    if (target == null) {
      return null;
    }
    Method method = target.getClass().getMethod(name, types == null ? new Class[0] : types);
    return method.invoke(target, args);
  }
}
