/*
 * A callback pair: onResult receives a config, while onComplete reports finishing without one.
 */
package event.batch;

public interface ResultCallback2 {

  void onResult(ConfigData cachedConfig);

  void onComplete();

}
