/*
 * A Runnable with two modes, chosen by the constructor. Each constructor stores its arguments in
 * untyped fields that run() casts back. Mode 1 asks an SdkWrapper to send a request to "/config"
 * with the query map and callback. Mode 0 loads an SdkRequest against the SdkCore reached through
 * the TaskRunner's Gate. On success it queues follow-up work on an executor; otherwise it releases
 * a semaphore.
 */
package event.batch;

import app.state.ConfigCallback;
import app.tasks.TaskRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;

public final class ConfigFetchTask implements Runnable {


  public final Object source;
  public final Map params;
  public final Object callback;
  public final String path;
  public final Object payload;
  public final int mode;

  public ConfigFetchTask(SdkWrapper sdkWrapper, HashMap queryParams, ConfigCallback callback) {
    mode = 1;
    this.source = sdkWrapper;
    this.path = "/config";
    this.params = queryParams;
    this.payload = null;
    this.callback = callback;
  }

  /**
   * In mode 0 the fields change meaning: params holds the request, path the address, payload the
   * executor and callback the semaphore.
   */
  public ConfigFetchTask(TaskRunner taskRunner, SdkRequest request, String addr, ExecutorService svc, Semaphore semaphore) {
    this.mode = 0;
    this.source = taskRunner;
    this.params = request;
    this.path = addr;
    this.payload = svc;
    this.callback = semaphore;
  }

  @Override
  public final void run() {
    switch (mode) {
      // Any mode other than 0 sends the request; only the config constructor sets 1.
      default -> {
        Map params = this.params;
        SdkWrapper source = (SdkWrapper) this.source;
        Map payload = (Map) this.payload;
        source.sendRequest(path, params, payload,
          (RequestCallback) this.callback);
      }

      // When the load fails or throws IOException, the semaphore is released here. On success
      // nothing is released in this branch; a TaskRunner of kind 5 wrapping this task runs on the
      // stored executor instead.
      case 0 -> {
        CallbackHolder worker = ((Gate) ((TaskRunner) this.source).payload).primaryCallback;
        SdkRequest fetchTask = (SdkRequest) this.params;
        boolean success = false;
        try {
          success = fetchTask.load((SdkCore) worker.listener.payload);
        } catch (IOException e) {
          DebugUtils.logError(e);
        }

        if (success) {
          TaskRunner task = new TaskRunner(this, 5);
          ((ExecutorService) this.payload).execute(task);
        } else {
          ((Semaphore) this.callback).release();
        }
      }
    }
  }
}
