package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A registry that lists registered libraries' names and versions.
 *
 */

public class LibraryRegistry {

  /** Singleton instance of this class. */
  public static volatile LibraryRegistry instance;

  /** Set of the versions of registered libraries. */
  public final Set<LibraryVersionInfo> libraries;

  public LibraryRegistry() {
    this.libraries = new HashSet<>();
  }

  /**
   * Lazy double-checked creation. Because the field is volatile, an instance built on one thread
   * is fully visible to the others.
   */
  public static LibraryRegistry getInstance() {
    LibraryRegistry localRef = instance;
    if (localRef == null) {
      synchronized (LibraryRegistry.class) {
        localRef = instance;
        if (localRef == null) {
          instance = localRef = new LibraryRegistry();
        }
      }
    }

    return localRef;
  }

  /**
   * @return a read-only version of registered libraries.
   */
  public Set<LibraryVersionInfo> getLibraries() {
    synchronized (libraries) {
      // The set cannot be modified through this view, but the view still shows later changes to
      // the backing set.
      return Collections.unmodifiableSet(libraries);
    }
  }
}
