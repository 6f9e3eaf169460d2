/*
 * Handles taps on the main screen and on a dialog, with the int type chosen at construction
 * deciding both the action and how the stored object is read. Types 0 to 8 treat that object as a
 * MainView and either launch MainActivity with a category under "GameID" through
 * ActivityStarter.start, open GamesActivity, or open a page in a custom tab; any other type treats
 * it as a Dialog and dismisses it.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.melrarex.puzzlegames.MainActivity;
import com.melrarex.puzzlegames.activity.MainView;
import com.melrarex.puzzlegames.gamezop.GamesActivity;

public final class MainViewClickListener implements View.OnClickListener {
    public final int type;
    // A MainView for every type except the default one, which holds a Dialog.
    public final Object data;

    /**
     * Type comes first here; the object must be a MainView for types 0 to 8 and a Dialog
     * otherwise, or the cast in onClick throws ClassCastException.
     */
    public MainViewClickListener(int type, Object mainView) {
        this.type = type;
        this.data = mainView;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ActivityStarter.start((MainView) data, "this$0", (MainView) data, MainActivity.class, "GameID", "3D");
                break;
            case 1:
                ActivityStarter.start((MainView) data, "this$0", (MainView) data, MainActivity.class, "GameID", "Strategy");
                break;
            case 2:
                ActivityStarter.start((MainView) data, "this$0", (MainView) data, MainActivity.class, "GameID", "Fun");
                break;
            case 3:
                ActivityStarter.start((MainView) data, "this$0", (MainView) data, MainActivity.class, "GameID", "Craft");
                break;
            case 4:
                Intrinsics.checkNotNullParameter((MainView) data, "this$0");
                ((MainView) data).startActivity(new Intent((Context) data, GamesActivity.class));
                break;
            case 5:
                Intrinsics.checkNotNullParameter((MainView) data, "this$0");
                ((MainView) data).openInCustomTab("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");
                break;
            case 6:
                ActivityStarter.start((MainView) data, "this$0", (MainView) data, MainActivity.class, "GameID", "Popular");
                break;
            case 7:
                ActivityStarter.start((MainView) data, "this$0", (MainView) data, MainActivity.class, "GameID", "Puzzle");
                break;
            case 8:
                ActivityStarter.start((MainView) data, "this$0", (MainView) data, MainActivity.class, "GameID", "Air Fight");
                break;
            // Reached by every type outside 0 to 8, negatives included.
            default:
                Intrinsics.checkNotNullParameter((Dialog) data, "$dialog");
                ((Dialog) data).dismiss();
                break;
        }
    }
}
