/*
 * Opens the partner games page in the game screen, then closes itself.
 */
package com.melrarex.puzzlegames.gamezop

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melrarex.puzzlegames.activity.WebGame

/**
 * The partner's games page, opened in the game screen.
 */
class GamesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, WebGame::class.java).putExtra("GameLink", "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"))
        // Finishing right away keeps this activity out of the back stack, so Back from the game
        // screen skips it.
        finish()
    }
}
