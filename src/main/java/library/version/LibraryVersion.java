/*
 * Immutable name and version pair returned by LibraryVersionInfo.create. The constructor rejects
 * null for either field, and equality and hashing use both strings.
 */
package library.version;

public final class LibraryVersion extends LibraryVersionInfo {
  // The library name.
  public final String libraryName;

  // The library version.
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // Rejecting null here lets equals, hashCode and toString use both fields without null checks.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LibraryVersionInfo and compares through its getters, so an instance can equal a
    // different subclass that has the same name and version.
    if (o instanceof LibraryVersionInfo) {
      LibraryVersionInfo other = (LibraryVersionInfo) o;
      return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the hashes of both strings, so two pairs that are equal always hash alike, as the
    // HashSet in LibraryRegistry needs.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
  }
}
