/*
 * Handles the clicks of two dialog buttons by branching on a type fixed at construction; the
 * button index it receives plays no part.
 */
package app.handlers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Type 0 closes the app (the home screen's exit "Yes"); type 1 opens the store page (the game
 * screen's "rate").
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Activity activity;

    public DialogButtonListener(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 closes the app; every other type falls through to the store page.
        if (type == 0) {
            // finishAffinity closes this activity and the ones below it in the same task, not only
            // the current screen.
            activity.finishAffinity();
            return;
        }
        try {
            // The store app's market: scheme is tried first; if no app handles it, the catch
            // retries with the web page for the same package.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException unused) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
