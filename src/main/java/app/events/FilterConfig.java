package app.events;

import relay.SimpleItemBinding;

import java.util.HashSet;

/**
 * Event names FilteredEventListener forwards, and the sink receiving them.
 */
public final class FilterConfig {
    public HashSet allowedEvents;
    public SimpleItemBinding sink;
}
