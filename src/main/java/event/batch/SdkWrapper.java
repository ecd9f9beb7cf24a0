package event.batch;

/** ApiClient under the name most of the batch code uses. */
public class SdkWrapper extends ApiClient {
  public SdkWrapper(Object payload, int type) {
    super(payload, type);
  }

  public SdkWrapper(int type) {
    super(type);
  }
}
