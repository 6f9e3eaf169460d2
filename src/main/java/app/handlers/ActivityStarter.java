/*
 * Starts an activity with one string extra, after a null check of an owner object in the Kotlin
 * runtime's style.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStarter {
    /**
     * Checks the owner, then starts cls with the extra key=value.
     */
    public static void start(Object owner, String ownerName, Context context, Class<?> cls, String key, String value) {
        // A null owner throws here, before any activity starts, and the message names ownerName.
        Intrinsics.checkNotNullParameter(owner, ownerName);
        context.startActivity(new Intent(context, cls).putExtra(key, value));
    }
}
