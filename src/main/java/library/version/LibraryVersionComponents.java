package library.version;

import com.google.firebase.components.Component;

/** Creates the component that registers a library's name and version. */

public class LibraryVersionComponents {
  /**
   * Adds the pair to the set that LibraryVersionComponent gathers. A null name or version throws.
   */
  public static Component<?> createComponent(
      String libraryName, String version) {
    return Component.intoSet(LibraryVersionInfo.create(libraryName, version), LibraryVersionInfo.class);
  }
}
