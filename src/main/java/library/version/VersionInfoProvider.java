package library.version;

/**
 * Provides version information for libraries.
 *
 */
public interface VersionInfoProvider {
  /**
   * The implementation returns space-separated name/version pairs, for example "a/1 b/2".
   */
  String getVersionInfo();
}
