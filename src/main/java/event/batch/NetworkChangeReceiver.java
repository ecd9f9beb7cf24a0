/*
 * A broadcast receiver that reacts to any intent it receives by checking the active network
 * through ConnectivityManager. Only when a network exists and is connected does it run a
 * TaskRunner of kind 7, built from this receiver, on a fresh single-thread executor. The SdkCore
 * given at construction is stored in dispatcher.
 */
package event.batch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tasks.TaskRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkChangeReceiver extends BroadcastReceiver {

  public final SdkCore dispatcher;

  public NetworkChangeReceiver(SdkCore dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    int tag = LogTags.logTag;
    intent.getAction();
    int level = DebugUtils.logLevel;
    NetworkInfo connection = ((ConnectivityManager) context.getSystemService("connectivity"))
        .getActiveNetworkInfo();
    // With no active network (null) or a disconnected one, nothing is scheduled for this
    // broadcast.
    if (connection != null && connection.isConnected()) {
      ExecutorService worker = Executors.newSingleThreadExecutor();
      TaskRunner networkWorker = new TaskRunner(this, 7);
      worker.execute(networkWorker);
      worker.shutdown();
    }
  }
}
