package com.melrarex.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrarex.puzzlegames.activity.MainView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void tileOpensItsCategoryGameList() {
        MainView home = Robolectric.setupActivity(MainView.class);
        home.findViewById(R.id.c5).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Puzzle", intent.getStringExtra("GameID"));

        MainActivity list = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("Puzzle", list.tvTitle.getText().toString());
        assertEquals(2, list.games.size());
        assertEquals("Sliding Puzzle", list.games.get(0).title);
        RecyclerView grid = list.findViewById(R.id.Recycler_id);
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
