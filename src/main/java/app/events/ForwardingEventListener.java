/*
 * Forwards each event that has a non-null origin and whose name is not in BlockedEventNames.names
 * to the sink as message code 3, packing the name, timestamp and original params bundle.
 */
package app.events;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class ForwardingEventListener implements AppMeasurementSdk.OnEventListener {
  public final ForwardingConfig config;

  public ForwardingEventListener(ForwardingConfig forwardingConfig) {
    this.config = forwardingConfig;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    // Events with a null origin are dropped even when their name is not blocked.
    if (origin != null && !BlockedEventNames.names.contains(name)) {
      Bundle payload = new Bundle();
      payload.putString("name", name);
      payload.putLong("timestampInMillis", timestamp);
      payload.putBundle("params", params);
      this.config.sink.onMessageTriggered(3, payload);
    }
  }
}
