/*
 * Stateless shared factory used by the component that LibraryVersionComponent.getComponent builds.
 * Each create call builds a new LibraryVersionComponent from the container's set of
 * LibraryVersionInfo entries and the registry singleton.
 */
package library.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Component factory that creates the {@link VersionInfoProvider}.
 */

public final class VersionComponentFactory implements ComponentFactory {
  public static final VersionComponentFactory INSTANCE = new VersionComponentFactory();

  public static ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(ComponentContainer container) {
    return LibraryVersionComponent.create(container);
  }
}
