package app.indexed;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A raw Map that also satisfies KMappedMarker and must supply j().
 */
public interface u_2 extends Map, KMappedMarker {
    Object j();
}
