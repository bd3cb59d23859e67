/*
 * Factory that builds a LibraryVersion only when the container requests one: it takes the
 * application Context from the container, passes it to the stored provider to compute the version
 * string, and pairs that string with the fixed library name.
 */
package app.versioning;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

/**
 * Generates a version from the provided provider.
 */
public final class LibraryVersionComponent implements ComponentFactory {
  public final String libraryName;
  public final LibraryVersionRegistrar.VersionProvider versionProvider;

  public LibraryVersionComponent(String libraryName, LibraryVersionRegistrar.VersionProvider versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }

  @Override
  public Object create(ComponentContainer container) {
    Context appContext = container.get(Context.class);
    String version = this.versionProvider.resolveVersion(appContext);
    return new LibraryVersion(this.libraryName, version);
  }
}
