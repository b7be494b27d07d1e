package app.page.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reaches pages and models by their class names. They join the build one by one: one whose class
 * is not in the build yet does not open, and a member that does not fit the arguments fails loudly.
 */
public final class PageLinks {

  private PageLinks() {
  }

  @Nullable
  private static Class<?> find(@NonNull String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  /**
   * The classes named that are in the build.
   */
  @NonNull
  public static Class<?>[] classes(@NonNull String... classNames) {
    final List<Class<?>> result = new ArrayList<>();

    for (String className : classNames) {
      final Class<?> cls = find(className);
      if (cls != null) {
        result.add(cls);
      }
    }

    return result.toArray(new Class<?>[0]);
  }

  /**
   * True when the class named is in the build and value is one of it.
   */
  public static boolean isInstance(@NonNull String className, @Nullable Object value) {
    final Class<?> cls = find(className);
    return cls != null && cls.isInstance(value);
  }

  /**
   * Calls the static method of the class named, or the method of target when it is given.
   *
   * @return the method's result; null when the class is not in the build
   */
  @Nullable
  public static Object call(@NonNull String className, @Nullable Object target, @NonNull String methodName, Object... args) {
    final Class<?> cls = find(className);
    if (cls == null) {
      return null;
    }

    for (Method method : cls.getMethods()) {
      if (method.getName().equals(methodName) && fits(method.getParameterTypes(), args)) {
        try {
          return method.invoke(target, args);
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
          throw rethrow(e);
        }
      }
    }

    throw new IllegalStateException(missing(cls, methodName));
  }

  /**
   * A new object of the class named, made by its constructor that fits args.
   *
   * @return null when the class is not in the build
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <T> T create(@NonNull String className, Object... args) {
    final Class<?> cls = find(className);
    if (cls == null) {
      return null;
    }

    for (Constructor<?> constructor : cls.getConstructors()) {
      if (fits(constructor.getParameterTypes(), args)) {
        try {
          return (T) constructor.newInstance(args);
        } catch (IllegalAccessException | InstantiationException e) {
          throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
          throw rethrow(e);
        }
      }
    }

    throw new IllegalStateException(missing(cls, "<init>"));
  }

  private static boolean fits(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return false;
    }

    for (int i = 0; i < types.length; ++i) {
      final Class<?> type = types[i].isPrimitive() ? boxed(types[i]) : types[i];
      if ((args[i] == null) ? types[i].isPrimitive() : !type.isInstance(args[i])) {
        return false;
      }
    }

    return true;
  }

  private static Class<?> boxed(Class<?> type) {
    if (type == int.class) {
      return Integer.class;
    } else if (type == boolean.class) {
      return Boolean.class;
    } else if (type == long.class) {
      return Long.class;
    } else if (type == float.class) {
      return Float.class;
    } else if (type == double.class) {
      return Double.class;
    }
    return type;
  }

  private static String missing(Class<?> cls, String member) {
    return cls.getName() + " has no " + member + " for these arguments";
  }

  private static RuntimeException rethrow(InvocationTargetException e) {
    final Throwable cause = e.getCause();
    if (cause instanceof RuntimeException) {
      return (RuntimeException) cause;
    }
    if (cause instanceof Error) {
      throw (Error) cause;
    }
    return new IllegalStateException(cause);
  }
}
