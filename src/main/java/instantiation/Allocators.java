package instantiation;

/** Creates instances without calling a constructor, through gson's UnsafeAllocator. */
public final class Allocators {
  public static final Allocators DEFAULT = new Allocators();

  public <T> T newInstance(Class<T> cls) throws Exception {
    return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(cls);
  }
}
