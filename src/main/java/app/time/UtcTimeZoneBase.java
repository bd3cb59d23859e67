package app.time;

import java.util.TimeZone;

public abstract class UtcTimeZoneBase<T> {

  // Looks up the UTC time zone when the class is initialized
  static {
    // The returned zone is discarded, so only the lookup itself runs, once per class load.
    TimeZone.getTimeZone("UTC");
  }
}
