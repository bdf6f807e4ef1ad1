package app.events;

import relay.SimpleItemBinding;

/**
 * Sink that ForwardingEventListener sends each forwarded event bundle to.
 */
public final class ForwardingConfig {

  public SimpleItemBinding sink;
}
