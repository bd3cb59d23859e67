/*
 * Immutable value holding a library name and a version string, both of which must be non-null at
 * construction. Equality compares against any VersionInfo through its getters, not only against
 * this class.
 */
package app.versioning;

import javax.annotation.Nonnull;

/**
 * Version information of a library.
 */
public final class LibraryVersion extends VersionInfo {
  public final String libraryName;
  public final String version;

  /**
   * The arguments are checked in order, so a null name is reported before the version is examined.
   */
  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    } else {
      this.libraryName = libraryName;
      if (version == null) {
        throw new NullPointerException("Null version");
      } else {
        this.version = version;
      }
    }
  }

  @Override
  @Nonnull
  public String getLibraryName() {
    return this.libraryName;
  }

  @Override
  @Nonnull
  public String getVersion() {
    return this.version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof VersionInfo)) {
      return false;
    } else {
      VersionInfo other = (VersionInfo)o;
      return this.libraryName.equals(other.getLibraryName()) && this.version.equals(other.getVersion());
    }
  }

  @Override
  public int hashCode() {
    int libraryNameHash = this.libraryName.hashCode();
    // Mixes the two hashes with the constant 1000003: the name hash is XORed with it, multiplied
    // by it with silent int wraparound, then XORed with the version hash.
    return (libraryNameHash ^ 1000003) * 1000003 ^ this.version.hashCode();
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
  }
}
