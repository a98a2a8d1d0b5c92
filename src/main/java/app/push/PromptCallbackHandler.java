/*
 * Bridges the boolean answer from the push permission prompt to a completion callback that takes a
 * PromptActionResult.
 */
package app.push;

import com.onesignal.OneSignal;

public final class PromptCallbackHandler implements OneSignal.PromptForPushNotificationPermissionResponseHandler {
  public final OneSignal.OSPromptActionCompletionCallback completionCallback;

  @Override
  public final void response(boolean accepted) {
    // A null completionCallback makes this throw NullPointerException; only these two results are
    // ever passed.
    completionCallback.onCompleted(accepted ? OneSignal.PromptActionResult.PERMISSION_GRANTED :
      OneSignal.PromptActionResult.PERMISSION_DENIED);
  }

  public PromptCallbackHandler(
    OneSignal.OSPromptActionCompletionCallback completionCallback) {
    this.completionCallback = completionCallback;
  }
}
