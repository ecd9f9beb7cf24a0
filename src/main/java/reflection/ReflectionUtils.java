package reflection;

import java.lang.reflect.Constructor;

/** Reflection helpers for the object constructors. */
public final class ReflectionUtils {
  /** The reflection access filters in force: none. */
  public static final Object accessFilter = null;

  /** "Class#Class(ParamType, ...)" */
  public static String describe(Constructor<?> constructor) {
    StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('#')
        .append(constructor.getDeclaringClass().getSimpleName()).append('(');
    Class<?>[] types = constructor.getParameterTypes();
    for (int i = 0; i < types.length; i++) {
      if (i > 0) sb.append(", ");
      sb.append(types[i].getSimpleName());
    }
    return sb.append(')').toString();
  }
}
