package event.batch;

/** Reply of a request to the attribution server: its status and body, or the failure message. */
public interface RequestCallback {
  void onResponse(int code, String body);

  void onFailure(String message);
}
