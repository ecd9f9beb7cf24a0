/*
 * A callback with a single method that is handed a Request.
 */
package coroutine;

import request.Request;

public interface Requestable {
    void onRequest(Request request);
}
