/*
 * Closes the WebGame screen when a button of its dialog is clicked.
 */
package app.handlers;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.melrarex.puzzlegames.activity.WebGame;

public final class WebGameExitListener implements DialogInterface.OnClickListener {
    public final WebGame webGame;

    public WebGameExitListener(WebGame webGame) {
        this.webGame = webGame;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        WebGame webGame = this.webGame;
        // Whichever button was pressed, since which is ignored, the activity finishes; a null
        // webGame throws first.
        Intrinsics.checkNotNullParameter(webGame, "this$0");
        webGame.finish();
    }
}
