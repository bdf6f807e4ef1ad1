package app.install;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

import q3.ErrorCodes;

import t0.Strings;

/**
 * An Exception class representing install errors, carrying the error code in its {@link Status}.
 */
public final class InstallException extends ApiException {

  /**
   * Creates a {@code InstallException} for an install error code. The {@code
   * status.getStatusMessage()} field will be pulled from the error code lookup tables.
   *
   * @param errorCode the Status Code for the exception
   */
  public InstallException(int errorCode) {
    // The message is built before the zero check because super must run first, so a zero code
    // still formats a message and only then throws.
    super(new Status(errorCode, buildMessage(errorCode)));
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  /**
   * Creates a {@code InstallException} to wrap a {@link Status}.
   *
   * @param status a Status from the Task Result indicating an error
   */
  public InstallException(Status status) {
    super(status);
  }

  private static String buildMessage(int errorCode) {
    // Details stay empty unless the code is in both the names and the links table; one table alone
    // is not enough.
    String details =
        ErrorCodes.names.containsKey(errorCode) && ErrorCodes.links.containsKey(errorCode)
            ? Strings.concat(
                (String) ErrorCodes.names.get(errorCode),
                " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#",
                (String) ErrorCodes.links.get(errorCode),
                ")")
            : "";

    // A code found in neither table, for example 5, gives "Install Error(5): " with a trailing
    // space.
    return String.format(Locale.getDefault(), "Install Error(%d): %s", errorCode, details);
  }
}
