package event.batch;

/** Hands a code, name and value to the client's reply callback, on the thread it runs on. */
public final class AsyncCallTask implements Runnable {
  public final ApiClient client;
  public final int code;
  public final String name;
  public final String value;

  public AsyncCallTask(ApiClient client, int code, String name, String value) {
    this.client = client;
    this.code = code;
    this.name = name;
    this.value = value;
  }

  @Override
  public void run() {
    ((RequestCallback) client.payload).onResponse(code, value);
  }
}
