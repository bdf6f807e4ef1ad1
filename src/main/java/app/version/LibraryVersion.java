/*
 * Value object pairing a library name with its version string, compared by both fields.
 */
package app.version;

import l1.ProcessTagFormatter;

/** Holds the name and version of a single library/sdk. */
public final class LibraryVersion {
  public final String libraryName;

  public final String version;

  public LibraryVersion(String libraryName, String version) {
      this.libraryName = libraryName;
      // Only version is null-checked; equals and hashCode call methods on libraryName, so it must
      // also be non-null.
      if (version == null) {
        throw new NullPointerException("Null version");
      } else {
        this.version = version;
      }
  }

  @Override
  public final boolean equals(Object obj) {
      boolean z = true;
      if (obj == this) {
        return true;
      }
      String str;
      if ((obj instanceof LibraryVersion)) {
        obj = (LibraryVersion)obj;
        str = ((LibraryVersion) obj).libraryName;
        if (libraryName.equals(str) && version.equals(((LibraryVersion) obj).version)) {
          return z;
        }
      }

      z = false;
      return z;
  }

  @Override
  public final int hashCode() {
    int i = libraryName.hashCode();
    // Mixes both field hashes with the constant 1000003, so equal objects, which match on both
    // fields, get equal hashes.
    return (((i ^ 1000003) * 1000003) ^ version.hashCode());
  }

  @Override
  public final String toString() {
    // Starts the text with the name and passes the version and closing brace to
    // ProcessTagFormatter.appendAndBuild.
    StringBuilder stringBuilder = new StringBuilder("LibraryVersion{libraryName=");
    stringBuilder.append(libraryName);
    stringBuilder.append(", version=");
    return ProcessTagFormatter.appendAndBuild(stringBuilder, version, "}");
  }
}
