package app.versioning;

import android.content.Context;

import components.ComponentDescriptor;
import components.Dependency;
import components.InstanceFactory;

/**
 * Registrar to generate application {@link VersionInfo}
 */
public final class LibraryVersionRegistrar {

  /**
   * Creates a component that provides a {@link VersionInfo} with the given version provided.
   */
  public static ComponentDescriptor<?> forLibrary(String libraryName, String version) {
    // Built at once, so a null name or version throws at registration rather than on first lookup.
    LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
    ComponentDescriptor.Builder builder = ComponentDescriptor.builder(VersionInfo.class);
    // Keep this type value matching the one in forLibraryWithContext.
    builder.type = 1;
    builder.factory = new InstanceFactory(libraryVersion);
    return builder.build();
  }

  /**
   * Creates a component that provides a {@link VersionInfo} using the given version provider.
   */
  public static ComponentDescriptor<?> forLibraryWithContext(
      String libraryName, VersionProvider<Context> versionProvider) {
    ComponentDescriptor.Builder builder = ComponentDescriptor.builder(VersionInfo.class);
    builder.type = 1;
    // LibraryVersionComponent.create fetches Context from the container, so this descriptor has to
    // declare that dependency.
    builder.add(new Dependency(1, 0, Context.class));
    builder.factory = new LibraryVersionComponent(libraryName, versionProvider);
    return builder.build();
  }

  /** Provides the version of a library. */
  public interface VersionProvider<T> {
    String resolveVersion(Context context);
  }
}
