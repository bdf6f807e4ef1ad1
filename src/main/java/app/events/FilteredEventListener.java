/*
 * Passes on only events whose name is in the configured allowed set, sending the sink a bundle
 * with the name under the "events" key and message code 2.
 */
package app.events;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjp;

import collect.NameSet;

public final class FilteredEventListener implements AppMeasurementSdk.OnEventListener {
  public final FilterConfig config;

  public FilteredEventListener(FilterConfig config) {
    this.config = config;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    FilterConfig config = this.config;
    if (config.allowedEvents.contains(name)) {
      Bundle payload = new Bundle();
      NameSet blocked = BlockedEventNames.names;
      // When zzjp.zza returns null, the raw name is sent unchanged; the origin, params and
      // timestamp are never sent.
      String mappedName = zzjp.zza(name);
      if (mappedName == null) {
        mappedName = name;
      }
      payload.putString("events", mappedName);
      config.sink.onMessageTriggered(2, payload);
    }
  }
}
