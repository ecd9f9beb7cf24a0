package instantiation;

/** Creates an instance of the type it was made for (gson's ObjectConstructor role). */
public interface Listenable {
  Object construct();
}
