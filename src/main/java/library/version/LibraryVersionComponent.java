package library.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * This class provides the injected {@link VersionInfoProvider}.
 *
 */

public class LibraryVersionComponent implements VersionInfoProvider {
  /** Save the static version info. */
  public final String versionInfo;

  /** Save the library registry object. */
  public final LibraryRegistry registry;

  /**
   * The container's pairs are joined once here. Registry entries are read again on every
   * getVersionInfo call.
   */
  public LibraryVersionComponent(Set<LibraryVersionInfo> versionInfos, LibraryRegistry registry) {
    this.versionInfo = joinVersions(versionInfos);
    this.registry = registry;
  }

  public static VersionInfoProvider create(ComponentContainer container) {
    return new LibraryVersionComponent(container.setOf(LibraryVersionInfo.class), LibraryRegistry.getInstance());
  }

  /**
   * This is a method used to combine the library name/versions pairs into a single string.
   *
   * @param versionInfos A set of the library name/version pairs.
   * @return A string joining all name/version pairs.
   */
  public static String joinVersions(Set<LibraryVersionInfo> versionInfos) {
    StringBuilder stringBuilder = new StringBuilder();
    for (Iterator<LibraryVersionInfo> it = versionInfos.iterator(); it.hasNext(); ) {
      LibraryVersionInfo info = it.next();
      stringBuilder.append(info.getLibraryName());
      stringBuilder.append('/');
      stringBuilder.append(info.getVersion());
      // Pairs are separated by one space with none at the end, and an empty set gives "". Example:
      // {a/1, b/2} gives "a/1 b/2" in the set's iteration order.
      if (it.hasNext()) {
        stringBuilder.append(' ');
      }
    }

    return stringBuilder.toString();
  }

  public static Component<VersionInfoProvider> getComponent() {
    Component.Builder<VersionInfoProvider> builder = Component.builder(VersionInfoProvider.class);
    // The set dependency makes the container gather every LibraryVersionInfo registered with
    // intoSet before the factory runs.
    return
        builder
            .add(Dependency.setOf(LibraryVersionInfo.class))
            .factory(VersionComponentFactory.getInstance())
            .build();
  }

  /**
   * @return the version info string for all registered libraries.
   */
  @Override
  public String getVersionInfo() {
    Set<LibraryVersionInfo> versionInfos = registry.getLibraries();
    // Returning early here avoids a trailing space when the registry holds nothing.
    if (versionInfos.isEmpty()) {
      return versionInfo;
    } else {
      return versionInfo + ' ' + joinVersions(versionInfos);
    }
  }
}
