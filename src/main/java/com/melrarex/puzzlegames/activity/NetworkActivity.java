/*
 * Shows the network screen and wires its single retry button to a CategoryTapListener holding this
 * activity.
 */
package com.melrarex.puzzlegames.activity;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.melrarex.puzzlegames.R;

import app.handlers.CategoryTapListener;

public final class NetworkActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_network);
        View view = this.findViewById(R.id.btnTryAgen);
        // checkNotNullExpressionValue throws, with this expression as its message, if the button
        // is missing, before the cast to Button runs.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btnTryAgen)");
        // 10 selects the retry action of the shared listener
        ((Button) view).setOnClickListener(new CategoryTapListener(this, 10));
    }
}
