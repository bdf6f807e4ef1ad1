/*
 * Formats library versions as name/version tokens separated by single spaces: a prefix fixed at
 * construction, plus, in describe, whatever the controller's shared HashSet holds at call time.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
  /**
   * Despite its name this separator is a single space.
   */
  private static final String COMMA = " ";

  private static final String SEPERATOR = "/";

  public final String prefix;
  public final DispatchAdapter controller;

  public LibraryVersionSet(
      Set<LibraryVersion> mainComponentVersions, DispatchAdapter controller) {
    this.prefix = joinVersions(mainComponentVersions);
    this.controller = controller;
  }

  public static String joinVersions(Set<LibraryVersion> versions) {
    StringBuilder versionString = new StringBuilder();

    // Tokens follow the set's iteration order, with the space added only between them, so {a/1,
    // b/2} may give "a/1 b/2" or "b/2 a/1".
    for (Iterator<LibraryVersion> iter = versions.iterator(); iter.hasNext(); ) {
      LibraryVersion version = iter.next();

      versionString.append(version.libraryName);
      versionString.append(SEPERATOR);
      versionString.append(version.version);

      if (iter.hasNext()) {
        versionString.append(COMMA);
      }
    }

    return versionString.toString();
  }

  public final String describe() {
    DispatchAdapter registrar = controller;

    // The registered versions are a HashSet guarded by its own monitor
    Set<LibraryVersion> componentVersions;
    // controller.delegate must be a HashSet<LibraryVersion>; its monitor is held while it is
    // wrapped in an unmodifiable view backed by the same set.
    synchronized ((HashSet) registrar.delegate) {
      componentVersions = Collections.unmodifiableSet((HashSet<LibraryVersion>) registrar.delegate);
    }

    // With no registered versions the result is just prefix; otherwise prefix "a/1" with
    // registered {b/2} gives "a/1 b/2".
    if (componentVersions.isEmpty()) {
      return prefix;
    }

    StringBuilder componentString = new StringBuilder();

    componentString.append(prefix);
    componentString.append(COMMA);

    Set<LibraryVersion> registeredVersions;
    synchronized ((HashSet) registrar.delegate) {
      registeredVersions = Collections.unmodifiableSet((HashSet<LibraryVersion>) registrar.delegate);
    }
    componentString.append(joinVersions(registeredVersions));

    return componentString.toString();
  }
}
