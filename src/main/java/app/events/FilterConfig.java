/*
 * Holds the event names the filter lets through and the listener that receives them.
 */
package app.events;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashSet;

public final class FilterConfig {
    public HashSet allowedEvents;
    public AnalyticsConnector.AnalyticsConnectorListener sink;
}
