/*
 * Holds the listener that the forwarding event listener delivers events to.
 */
package app.events;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class ForwardingConfig {

  public AnalyticsConnector.AnalyticsConnectorListener sink;
}
