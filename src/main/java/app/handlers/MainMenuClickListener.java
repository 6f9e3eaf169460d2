/*
 * Handles a main-menu tap whose action was fixed by the int type given at construction. Most types
 * hand MainActivity plus a category string under the "GameID" key to ActivityStarter.start,
 * passing the same MainView both as the first argument and again after the "this$0" label.
 */
package app.handlers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.melrarex.puzzlegames.MainActivity;
import com.melrarex.puzzlegames.activity.MainView;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on each click; it never changes afterwards.
     */
    public final int type;
    public final MainView mainView;

    @Override
    public final void onClick(View view) {
        // Types 5 and 6 open the same page in a custom tab. Every other type passes MainActivity
        // with "GameID" and a category to ActivityStarter.start. Any value outside 0 to 7 falls to
        // "Racing".
        switch (type) {
            case 0:
                ActivityStarter.start(mainView, "this$0", mainView, MainActivity.class, "GameID", "Girls");
                break;
            case 1:
                ActivityStarter.start(mainView, "this$0", mainView, MainActivity.class, "GameID", "ATMGAME");
                break;
            case 2:
                ActivityStarter.start(mainView, "this$0", mainView, MainActivity.class, "GameID", "Arcade");
                break;
            case 3:
                ActivityStarter.start(mainView, "this$0", mainView, MainActivity.class, "GameID", "All Games");
                break;
            case 4:
                ActivityStarter.start(mainView, "this$0", mainView, MainActivity.class, "GameID", "Timing");
                break;
            case 5:
                // Throws before opening the tab if mainView is null.
                Intrinsics.checkNotNullParameter(mainView, "this$0");
                mainView.openInCustomTab("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");
                break;
            case 6:
                Intrinsics.checkNotNullParameter(mainView, "this$0");
                mainView.openInCustomTab("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");
                break;
            case 7:
                ActivityStarter.start(mainView, "this$0", mainView, MainActivity.class, "GameID", "Action");
                break;
            default:
                ActivityStarter.start(mainView, "this$0", mainView, MainActivity.class, "GameID", "Racing");
                break;
        }
    }

    /**
     * Takes the MainView first and the type second, the reverse of MainViewClickListener's
     * constructor, so swapping them at a call site will not compile.
     */
    public MainMenuClickListener(MainView mainView, int type) {
        this.type = type;
        this.mainView = mainView;
    }
}
