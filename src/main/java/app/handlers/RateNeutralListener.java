/*
 * Makes the exit dialog's neutral button behave exactly like the rate button, by passing the click
 * to a DialogButtonListener of type 1.
 */
package app.handlers;

import android.content.DialogInterface;

import com.melrarex.puzzlegames.activity.MainView;

/**
 * The home screen's exit dialog "rate": opens the store page.
 */
public final class RateNeutralListener implements DialogInterface.OnClickListener {
    public final MainView mainView;

    public RateNeutralListener(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A new listener is built on every click; the dialog and button index are passed on, and
        // that listener ignores them.
        new DialogButtonListener(1, mainView).onClick(dialogInterface, which);
    }
}
