package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.tormevan.instabook.R;
import com.tormevan.instabook.ui.signup_new.AddressSignUpActivity;

import addresssignup.AddressSignupFragment;

import app.observer.LoginController;
import app.observer.NativeLoginHandler;


import java.util.Collections;
import java.util.List;

/**
 * Runs one of several deferred tasks, selected by {@code task}.
 */
public class ConditionalTask implements Runnable {

  public final Object target;
  public final Object arg1;
  public final Object arg2;
  public final int task;

  public ConditionalTask(Object pendingCallback, Object bundle, Object graphResponse, int task) {
    this.task = task;
    this.target = pendingCallback;
    this.arg1 = bundle;
    this.arg2 = graphResponse;
  }

  @Override
  public void run() {

    // Task 0 pings settings and task 1 handles a request response. Any other value launches the
    // address fragment. The target and argument types must match the chosen branch, or the casts
    // throw ClassCastException.
    switch (task) {
      case 0:
        fetchAndApplySettings((Context) target, (String) arg1, (String) arg2);
        break;
      case 1:
        handleRequestError(
         (NativeLoginHandler) target,
         (LoginController.PendingCallback) arg1,
         (Bundle) arg2);
        break;
      default:
        launchAddressFragment((AddressSignUpActivity) target, (String) arg1, (String) arg2);
        break;
    }
  }

  /**
   * Sends the app install event once per application ID and
   * stores the time it was sent.
   *
   * @param context The application context
   * @param applicationSettingsname The name of the preferences file
   * @param applicationId The application ID
   */
  private static void fetchAndApplySettings(Context context,
                                            String applicationSettingsname,
                                            String applicationId) {
    SharedPreferences sharedPreferences =
     context.getSharedPreferences(applicationSettingsname, 0);
    // The key includes the application ID, so each ID is tracked separately within the preferences
    // file.
    String sender = "pingForOnDevice" + applicationId;
    long lastPing = sharedPreferences.getLong(sender, 0L);
    // 0 means no ping was ever stored; a stored timestamp is nonzero, so the event is sent once
    // per ID.
    if (lastPing == 0L) {
      OnDeviceEventService.EventType eventType = OnDeviceEventService.EventType.MOBILE_APP_INSTALL;
      List<String> noEvents = Collections.emptyList();
      OnDeviceEventService.sendEvents(eventType, applicationId, noEvents);
      SharedPreferences.Editor edit = sharedPreferences.edit();
      // The time is stored only after sendEvents returns. If sending throws, nothing is saved and
      // a later run tries again.
      edit.putLong(sender, System.currentTimeMillis());
      edit.apply();
    }
  }

  /**
   * Processes the response for a request and reports success or the error.
   * @param handler The handler that processes the response.
   * @param pendingCallback The request the response belongs to.
   * @param bundle The response extras.
   */
  private static void handleRequestError(NativeLoginHandler handler, LoginController.PendingCallback  pendingCallback,
                                         Bundle bundle) {
    try {
      handler.processResponse(bundle, pendingCallback);
      // onSuccess runs only if processResponse throws nothing.
      handler.onSuccess(bundle, pendingCallback);
    } catch (FacebookServiceException error) {
      FacebookRequestError errorHandlers = error.getRequestError();
      handler.onError(
       pendingCallback,
       errorHandlers.getErrorType(),
       errorHandlers.getErrorMessage(),
        String.valueOf(errorHandlers.getErrorCode()));
    } catch (FacebookException error) {
      // Other SDK errors carry only a message; the type and code are passed as null.
      handler.onError(pendingCallback, null, error.getMessage(), null);
    }
  }

  /**
   * Shows the address sign-up fragment and adds it to the back stack.
   * @param activity The activity hosting the fragment.
   * @param name The name passed to the fragment.
   * @param phoneNumber The phone number passed to the fragment.
   */
  private static void launchAddressFragment(AddressSignUpActivity activity, String name, String phoneNumber) {
    FragmentManager activityfragmentManager = activity.getSupportFragmentManager();
    FragmentTransaction transaction = activityfragmentManager.beginTransaction();
    Fragment fragment = new AddressSignupFragment();
    Bundle bundle = new Bundle();
    bundle.putString("name", name);
    bundle.putString("phone_number", phoneNumber);
    fragment.setArguments(bundle);
    // The fragment's arguments are attached before the transaction is built, so the fragment
    // receives the name and phone number.
    transaction.add(R.id.frame, fragment);
    if (!transaction.isAddToBackStackAllowed()) {
      throw new IllegalStateException(
       "This FragmentTransaction is not allowed to be added to the back stack.");
    } else {
      transaction.addToBackStack(null);
      transaction.commit();
    }
  }
}
