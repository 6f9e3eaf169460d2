/*
 * Holds two Rects as an immutable pair typed by the generic parameters F and S, with value
 * equality. Two pairs are equal when both elements match through the null-safe
 * Intrinsics.areEqual. The hash combines the element hashes, with a null element counting as 0.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;

public final class RectPair<F, S> {
    public final F first;
    public final S second;

    public RectPair(Rect rect, Rect rect2) {
        this.first = (F) rect;
        this.second = (S) rect2;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RectPair)) {
            return false;
        }
        RectPair rectPair = (RectPair) obj;
        return Intrinsics.areEqual(rectPair.first, this.first) && Intrinsics.areEqual(rectPair.second, this.second);
    }

    public int hashCode() {
        F f = this.first;
        int i = 0;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        // XOR means a swapped pair hashes the same, and two equal elements give 0.
        return hashCode ^ i;
    }

    public String toString() {
        StringBuilder start = new StringBuilder("Pair{");
        // Output looks like "Pair{Rect(0, 0 - 10, 10) null}", with null printed for a missing
        // element.
        start.append(this.first);
        start.append(" ");
        start.append(this.second);
        start.append("}");
        return start.toString();
    }
}
