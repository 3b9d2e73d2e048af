package library.version;

/**
 * Information about a library's version.
 *
 */
public abstract class LibraryVersionInfo {

  /** @return the library name. */
  public abstract String getLibraryName();

  /** @return the library version. */
  public abstract String getVersion();

  /** This is a utility method used to create new instances of the {@link LibraryVersionInfo} */
  public static LibraryVersionInfo create(String libraryName, String version) {
    // Both arguments must be non-null, or the concrete class throws NullPointerException.
    return new LibraryVersion(libraryName, version);
  }
}
