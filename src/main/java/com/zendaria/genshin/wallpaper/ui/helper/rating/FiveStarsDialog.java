/*
 * Builds a star-rating dialog that sends users to the Play Store on a high rating or to a support
 * email on a low one, recording the outcome in a private preferences file named after the package.
 * Callers set the public options and listeners, call build, then show dialog themselves. Each
 * button handler finishes the host Activity and dismisses the dialog; a nonzero rating on OK or a
 * tap on never writes a disabled flag, while not now resets an access counter.
 */
package com.zendaria.genshin.wallpaper.ui.helper.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.TextHelper;

import com.zendaria.genshin.wallpaper.R;

/**
 * Rating dialog for showing dialog to rate your app and send feedback
 */
public class FiveStarsDialog {


    public final Context context;

    public TextView titleText;
    public TextView contentText;
    public TextView notNowButton;
    public TextView okButton;
    public RatingBar ratingBar;
    public TextView neverButton;
    public Activity activity;
    public View dialogView;
    public SharedPreferences preferences;
    public ReviewListener reviewListener;
    public NeverRateAppListener neverRateAppListener;
    public NotNowListener notNowListener;
    public NegativeReviewListener negativeReviewListener;
    public AlertDialog dialog;


    /**
     * When true, a high rating opens the store as soon as the stars change, and OK then skips the
     * store.
     */
    public boolean storeOnHighRating = false;
    /**
     * Recipient of the feedback email sent when no negative listener is set.
     */
    public String supportEmail;
    /**
     * Null makes build use its built-in title; customMessage works the same way.
     */
    public String customTitle = null;
    public String customMessage = null;
    public int accentColor;

    /**
     * Ratings at or above this count as positive: 3.5 is negative, 4.0 positive.
     */
    public int positiveThreshold = 4;

    /**
     * Visibility of the never button, as a View visibility constant.
     */
    public int notShowAgainVisibility = View.VISIBLE;

    public FiveStarsDialog(Context context, String supportEmail) {
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.supportEmail = supportEmail;
    }


    /**
     * open store page
     */
    public static void openStorePage(FiveStarsDialog fiveStarsDialog) {
        String packageName = fiveStarsDialog.context.getPackageName();
        // The market scheme opens the store app; if no app handles it, the web store page for the
        // same package opens instead, and a failure there is not caught.
        try {
            fiveStarsDialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            fiveStarsDialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * disable prompt
     */
    public static void disableRatePrompt(FiveStarsDialog fiveStarsDialog) {
        // Same package-named file as preferences, so the flag shows through either; apply saves
        // asynchronously.
        SharedPreferences.Editor editor = fiveStarsDialog.context.getSharedPreferences(fiveStarsDialog.context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean("disabled", true);
        editor.apply();
    }

    /**
     * build dialog
     */
    public final void build() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.RoundDialogTheme);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rate_app, null);
        String title = customTitle == null ? "Rate this app" : customTitle;
        String message = customMessage == null ? "How much do you love our app?" : customMessage;
        contentText = dialogView.findViewById(R.id.text_content);
        titleText = dialogView.findViewById(R.id.text_title);
        okButton = dialogView.findViewById(R.id.btn_ok);
        neverButton = dialogView.findViewById(R.id.btn_never);
        notNowButton = dialogView.findViewById(R.id.btn_not_now);
        // Applied at build time, so changing the field afterwards does not affect this dialog.
        neverButton.setVisibility(notShowAgainVisibility);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ratingBar is assigned further down in build, before any tap can arrive; with
                // threshold 4, 3.5 stars takes this negative branch.
                if (ratingBar.getRating() < positiveThreshold) { // for negative reviews
                    // Without a negative listener, an email chooser opens addressed to
                    // supportEmail with a subject naming the package.
                    if (negativeReviewListener == null) {
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setType("text/email");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, TextHelper.newBuilder("App Report (").append(context.getPackageName()).append(")").toString());
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } else {
                        negativeReviewListener.onNegativeReview(ratingBar.getRating());
                    }
                } else if (!storeOnHighRating) { // for positive review
                    openStorePage(FiveStarsDialog.this);
                }
                // Zero stars leaves the disabled flag unwritten.
                if (ratingBar.getRating() > 0) {       // if stars provided then disable
                    disableRatePrompt(FiveStarsDialog.this);
                }
                if (reviewListener != null) {
                    // The rating is truncated: 4.5 stars reports 4.
                    reviewListener.onReview((int) ratingBar.getRating());
                }
                activity.finish();
                dialog.dismiss();
            }
        });

        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets numOfAccess to zero; notNowListener must be set, as it is called without
                // a null check.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("numOfAccess", 0);
                editor.apply();
                notNowListener.onNotNow();
                activity.finish();
                dialog.dismiss();
            }
        });

        neverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // neverRateAppListener must be set before this tap, as it is called without a null
                // check.
                neverRateAppListener.onNeverRate();
                disableRatePrompt(FiveStarsDialog.this);
                activity.finish();
                dialog.dismiss();

            }
        });

        titleText.setText(title);
        contentText.setText(message);
        ratingBar = dialogView.findViewById(R.id.ratingBar);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Log.d("FiveStarsDialog", "Rating changed : " + rating);
                // Fires on every change, from the user or not, so each change landing at or above
                // the threshold opens the store again.
                if (storeOnHighRating && rating >= positiveThreshold) {     // on high rating , open store page
                    openStorePage(FiveStarsDialog.this);
                    if (reviewListener != null) {
                        reviewListener.onReview((int) ratingBar.getRating());
                    }
                }
            }
        });

        // Any value other than -1 tints layers 1 and 2 of the rating bar's layered progress
        // drawable.
        if (accentColor != -1) { // set accent color for rating bar
            LayerDrawable progress = (LayerDrawable) ratingBar.getProgressDrawable();
            progress.getDrawable(1).setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
            progress.getDrawable(2).setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        }
        builder.setView(dialogView);
        // create does not show the dialog; the caller shows dialog after build.
        dialog = builder.create();

        Window window = dialog.getWindow();
        // A transparent window background, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
