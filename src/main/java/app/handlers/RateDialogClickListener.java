/*
 * Handles the rate button of a dialog: it opens the app's store listing, stores a marker in the
 * "RateDialog" preferences, then closes the dialog.
 */
package app.handlers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.melrarex.puzzlegames.activity.MainView;

public final class RateDialogClickListener implements View.OnClickListener {
    public final MainView mainView;
    public final Dialog dialog;

    public RateDialogClickListener(MainView mainView, Dialog dialog) {
        this.mainView = mainView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainView mainView = this.mainView;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(mainView, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        StringBuilder builder = new StringBuilder().append("market://details?id=");
        builder.append(mainView.getPackageName());
        try {
            mainView.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(builder.toString())));
        } catch (ActivityNotFoundException unused) {
            StringBuilder fallbackBuilder = new StringBuilder("http://play.google.com/store/apps/details?id=");
            fallbackBuilder.append(mainView.getPackageName());
            mainView.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackBuilder.toString())));
        }
        // Mode 0 is Context.MODE_PRIVATE; this point is reached only after one of the two starts
        // succeeded.
        SharedPreferences sharedPreferences = mainView.getSharedPreferences("RateDialog", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this.getSharedPreference…le, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "sharedPreferences.edit()");
        edit.putInt("OpneTime", 25);
        edit.apply();
        edit.commit();
        // The dialog closes last, after the store launch and the write.
        dialog.dismiss();
    }
}
