/*
 * Keeps the signed-in user, loaded config and content, device, locale and AWS details in static
 * fields that other code reads and assigns directly; the getters just return the current field
 * values.
 */
package app.session;

import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.Config;
import com.tormevan.instabook.model.User;

// Process-wide session state.
public final class AppSession {
  public static String countryCode;
  public static String email;
  public static int screenWidth;
  public static Config config;
  public static AppContent appContent;
  public static String language;
  public static String awsAccessKey;
  public static String awsSecretKey;
  public static String appVersion;
  public static String deviceId;
  public static int screenHeight;
  public static User user;
  public static String token;
  public static String phone;
  public static String referrer;
  /**
   * Boxed, so it is null rather than 0 until assigned.
   */
  public static Integer sessionCount;
  public static String installSource;

  public static String awsBucket = "";
  public static String awsRegion = "";
  /**
   * All state is static, so this instance carries none of it.
   */
  public static final AppSession INSTANCE = new AppSession();

  static {
    // Set at class initialisation; reads before any assignment see "1.0".
    appVersion = "1.0";
  }

  public static String getDeviceId() {
    return deviceId;
  }

  public static AppContent getAppContent() {
    return appContent;
  }

  public static Config getConfig() {
    return config;
  }

  public static User getUser() {
    return user;
  }

  public static String getAppVersion() {
    return appVersion;
  }
  /**
   * Edge in pixels of the square thumbnails requested from Google Photos for the photo grid.
   */
  public static int thumbnailSize = 400;
}
