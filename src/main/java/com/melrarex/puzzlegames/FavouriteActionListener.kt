/*
 * Implements the game-status callback for the game list screen. It looks the game up through the
 * position lambda, picks the favourites or history list of MainActivity, and appends the game
 * unless its link is already there. It then writes the whole list as JSON to shared preferences.
 */
package com.melrarex.puzzlegames

import app.models.DemoItem
import storage.GameStatusStore

/**
 * MainActivity's store. It records the game at a position of the list it serves: "fav" in the
 * favourites, "history" in the recent games, and saves that list as the favourites and history
 * screens read it. A game already there is not added twice.
 */
class FavouriteActionListener(private val activity: MainActivity, private val gameAt: (Int) -> DemoItem) : GameStatusStore {
    override fun record(position: Int, kind: String) {
        val game = gameAt(position)
        // Any kind other than "fav" goes to the history.
        val favourite = kind == "fav"
        val list = if (favourite) activity.favorites else activity.recentGames
        // Games count as duplicates by link alone, so a second tap on the same game leaves the
        // list unchanged.
        if (list.none { it.link == game.link }) {
            list.add(game)
        }
        // The list is saved even when nothing was added, so the stored JSON always matches the
        // list in memory.
        activity.sharedPreferences.putString(if (favourite) "FAVVIDEOIDS" else "HISTORY", activity.gson.toJson(list))
    }
}
