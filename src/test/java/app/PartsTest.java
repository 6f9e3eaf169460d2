/*
 * Robolectric unit tests for small pieces: the object pools, session deletion, RectPair, the font
 * file helpers, reveal animation listeners, bottom bar listeners and text field end icon actions.
 * Each test builds its own objects. The temporary folder gives every session test fresh
 * directories, and Material widgets are built from a Material-themed context.
 */
package app;

import static org.junit.Assert.*;

import android.animation.*;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.ActionMenuView;
import app.bottombar.*;
import app.font.TypefaceCompatUtil;
import app.listeners.ViewActionListener;
import app.reveal.*;
import app.textfield.*;
import app.util.*;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrarex.puzzlegames.R;
import java.io.*;
import java.nio.MappedByteBuffer;
import java.nio.file.Files;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import sessions.*;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * JUnit creates a fresh folder for each test and removes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * BottomAppBar and FloatingActionButton check for a Material theme when they are built, so
     * they use this context instead of the plain application.
     */
    private final Context themed = new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light);

    /** Empty gives null, duplicates throw, full refuses, LIFO; size 0 is rejected. */
    @Test public void objectPoolAcquireRelease() {
        // Capacity 2: a and b fill the pool, a third release returns false, and acquiring gives b,
        // then a, then null.
        ObjectPool pool = new ObjectPool(2);
        Object a = new Object(), b = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        // An object already in the pool throws instead of being stored twice.
        assertThrows(IllegalStateException.class, () -> pool.release(a));
        assertTrue(pool.release(b));
        assertFalse(pool.release(new Object()));
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }

    /** Holds exactly 12, rejects a duplicate, hands back the last one. */
    @Test public void synchronizedPoolHoldsTwelve() {
        // Twelve releases succeed and the thirteenth returns false, so the default capacity is 12.
        SynchronizedPool<Object> pool = new SynchronizedPool<>();
        Object[] items = new Object[12];
        for (int i = 0; i < 12; i++) assertTrue(pool.release(items[i] = new Object()));
        assertFalse(pool.release(new Object()));
        // The pool is full here, yet a duplicate still throws rather than returning false, so the
        // duplicate check runs before the capacity check.
        assertThrows(IllegalStateException.class, () -> pool.release(items[0]));
        assertSame(items[11], pool.acquire());
    }

    /** States 4-6 delete the session folder; the output folder goes only in 5 and 6. */
    @Test public void deleteRemovesSessionFiles() throws Exception {
        for (int status : new int[] {4, 5, 6}) {
            // Each status gets its own store and root folder, so one round's deletion cannot
            // affect the next.
            SessionStore store = new SessionStore(new SessionFileStore(tmp.newFolder()));
            store.sessions.put(7, new SessionEntry(new SessionInfo(status, "g", 3L), 2));
            File dir = store.fileStore.getSessionDir("g", 2, 3L), out = store.fileStore.getOutputDir("g", 2, 3L);
            // A nested folder with a file proves the deletion is recursive; all setup steps sit in
            // one assertion, so a failed setup stops the test at once.
            assertTrue(new File(dir, "s").mkdirs() && new File(dir, "s/a").createNewFile() && out.mkdirs() && new File(out, "b").createNewFile());
            // This constructor form is the deletion task for session 7; execute carries it out.
            new ObjectPool(store, 7).execute();
            assertFalse(dir.exists());
            // With status 4 the output file survives; with 5 and 6 it is gone.
            assertEquals(status == 4, new File(out, "b").exists());
        }
    }

    /** Another state throws with the session id and deletes nothing. */
    @Test public void deleteRefusesNonTerminalState() throws Exception {
        SessionStore store = new SessionStore(new SessionFileStore(tmp.newFolder()));
        // Status 3 is outside 4 to 6, so the deletion must refuse.
        store.sessions.put(9, new SessionEntry(new SessionInfo(3, "g", 1L), 1));
        File dir = store.fileStore.getSessionDir("g", 1, 1L), out = store.fileStore.getOutputDir("g", 1, 1L);
        assertTrue(dir.mkdirs() && new File(dir, "a").createNewFile() && out.mkdirs() && new File(out, "b").createNewFile());
        // assertThrows returns the caught exception, so its sessionId can be compared with 9.
        assertEquals(9, assertThrows(SessionDeleteException.class, () -> new ObjectPool(store, 9).execute()).sessionId);
        // Both files still exist, so the refusal happens before any file is touched.
        assertTrue(new File(dir, "a").exists() && new File(out, "b").exists());
    }

    /** Pairs of equal Rects are equal with equal hashes; toString lists both. */
    @Test public void rectPairValueSemantics() {
        Rect r = new Rect(1, 2, 3, 4), s = new Rect(5, 6, 7, 8);
        // q holds copies of the rects, so equality must compare values, not references.
        RectPair p = new RectPair(r, s), q = new RectPair(new Rect(r), new Rect(s));
        assertEquals(p, q);
        assertEquals(p.hashCode(), q.hashCode());
        // These two cases change only the second rect or only the first, so each field is
        // compared.
        assertNotEquals(p, new RectPair(r, r));
        assertNotEquals(p, new RectPair(s, s));
        // Comparing with an object of another type gives false instead of throwing.
        assertNotEquals(p, "Pair");
        assertEquals(new RectPair(null, null), new RectPair(null, null));
        // Null rects hash to 0 and pairs of nulls are equal, so null fields are handled without a
        // NullPointerException.
        assertEquals(0, new RectPair(null, null).hashCode());
        // Each rect appears in the platform's own Rect.toString form, separated by a space.
        assertEquals("Pair{Rect(1, 2 - 3, 4) Rect(5, 6 - 7, 8)}", p.toString());
    }

    /** New temp files in the cache dir; copies match their source; a failing stream gives false. */
    @Test public void typefaceTempFileAndCopies() throws Exception {
        File f1 = TypefaceCompatUtil.createTempFile(app), f2 = TypefaceCompatUtil.createTempFile(app);
        assertEquals(app.getCacheDir(), f1.getParentFile());
        assertTrue(f1.exists() && f2.exists() && !f1.equals(f2));
        // f1 is prefilled with 5000 bytes, but data is only 3300 (11 characters times 300), so the
        // copy must truncate the file, not overwrite it in place.
        Files.write(f1.toPath(), new byte[5000]);
        byte[] data = "font bytes ".repeat(300).getBytes();
        assertTrue(TypefaceCompatUtil.copyStreamToFile(f1, new ByteArrayInputStream(data)));
        assertArrayEquals(data, Files.readAllBytes(f1.toPath()));
        // A stream that fails on its first read makes the copy return false instead of throwing.
        assertFalse(TypefaceCompatUtil.copyStreamToFile(f2, new InputStream() {
            @Override public int read() throws IOException { throw new IOException(); }
        }));
        // The raw resource copied here is the same games file the app reads; its bytes must match
        // exactly.
        assertTrue(TypefaceCompatUtil.copyResourceToFile(f2, app.getResources(), R.raw.games));
        try (InputStream raw = app.getResources().openRawResource(R.raw.games)) {
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(f2.toPath()));
        }
    }

    /** A uri that can't be opened gives null; a file uri maps to the file's bytes. */
    @Test public void typefaceMapFileFromUri() throws Exception {
        File f = tmp.newFile();
        byte[] data = {1, 2, 3, 42, 7};
        Files.write(f.toPath(), data);
        // A uri for a file that is not there gives null, not an exception.
        assertNull(TypefaceCompatUtil.mapFileFromUri(app, Uri.fromFile(new File(f.getParentFile(), "missing"))));
        MappedByteBuffer buf = TypefaceCompatUtil.mapFileFromUri(app, Uri.fromFile(f));
        // The mapped buffer covers the whole file, so remaining is 5.
        byte[] got = new byte[buf.remaining()];
        buf.get(got);
        assertArrayEquals(data, got);
    }

    /** closeQuietly accepts null, calls close and swallows its IOException. */
    @Test public void closeQuietlySwallowsIOException() {
        TypefaceCompatUtil.closeQuietly(null);
        boolean[] closed = {false};
        // The lambda is the Closeable; the flag proves close ran even though it then throws.
        TypefaceCompatUtil.closeQuietly(() -> { closed[0] = true; throw new IOException(); });
        assertTrue(closed[0]);
    }

    /** Needs RevealInfo, gives a set of two; RevealListener builds and destroys the cache. */
    @Test public void circularRevealAnimation() {
        int[] calls = new int[2];
        // The overrides count cache builds in calls[0] and cache destroys in calls[1].
        CircularRevealFrameLayout view = new CircularRevealFrameLayout(app) {
            @Override public void buildCircularRevealCache() { calls[0]++; }
            @Override public void destroyCircularRevealCache() { calls[1]++; }
        };
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        // Without RevealInfo set on the view, building the animation throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> RevealAnimations.createRevealAnimation(view, 5f, 5f, 10f));
        view.setRevealInfo(new RevealInfo(5f, 5f, 1f));
        // The result is a set of two animations.
        assertEquals(2, RevealAnimations.createRevealAnimation(view, 5f, 5f, 10f).getChildAnimations().size());
        ValueAnimator anim = ValueAnimator.ofInt(0, 1);
        anim.addListener(new RevealListener(view));
        anim.start();
        // Starting builds the cache once and destroys nothing yet; ending then destroys it once.
        assertArrayEquals(new int[] {1, 0}, calls);
        anim.end();
        assertArrayEquals(new int[] {1, 1}, calls);
    }

    /** The bar's modeAnimator is cleared when its animation ends, not when it starts. */
    @Test public void animListenerClearsModeAnimatorAtEnd() {
        BottomAppBar bar = new BottomAppBar(themed);
        ValueAnimator anim = ValueAnimator.ofInt(0, 1);
        bar.modeAnimator = anim;
        anim.addListener(new BottomAppBarAnimListener(bar));
        anim.start();
        // Still set while running, so only the end clears it.
        assertSame(anim, bar.modeAnimator);
        anim.end();
        assertNull(bar.modeAnimator);
    }

    /** On end the pending menu replaces the bar's menu, unless cancelled. */
    @Test public void menuSwapOnEndUnlessCancelled() {
        BottomAppBar bar = new BottomAppBar(themed);
        bar.getMenu().add("old");
        bar.pendingMenuResId = R.menu.main;
        ValueAnimator anim = ValueAnimator.ofInt(0, 1);
        anim.addListener(new MenuSwapListener(bar, new ActionMenuView(themed), 0, false));
        anim.start();
        // ValueAnimator.cancel reports a cancel and then an end; the pending id and the single old
        // item both survive, so the listener skips the swap after a cancel.
        anim.cancel();
        assertEquals(R.menu.main, bar.pendingMenuResId);
        assertEquals(1, bar.getMenu().size());
        // A new animator and listener start from a state with no cancel.
        anim = ValueAnimator.ofInt(0, 1);
        anim.addListener(new MenuSwapListener(bar, new ActionMenuView(themed), 0, false));
        anim.start();
        anim.end();
        assertEquals(0, bar.pendingMenuResId);
        // The menu now holds the four items of R.menu.main, the old item is gone, and the pending
        // id is reset to 0.
        assertEquals(4, bar.getMenu().size());
        assertNotNull(bar.getMenu().findItem(R.id.cat1));
    }

    /** Once hidden, the FAB is moved to the bar's getFabTranslationX(offset) and shown again. */
    @Test public void fabMovedAndShownWhenHidden() {
        BottomAppBar bar = new BottomAppBar(themed);
        // Measuring at width 1000 gives the bar a width, so the end-aligned translation is not 0.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        FloatingActionButton fab = new FloatingActionButton(themed);
        float expected = bar.getFabTranslationX(BottomAppBar.FAB_ALIGNMENT_MODE_END);
        // A zero expectation would match a FAB that was never moved, so it is ruled out first.
        assertNotEquals(0f, expected, 0f);
        // The FAB has no parent and hides at once; the callback then moves it and shows it again.
        fab.hide(new FabTranslationCallback(bar, BottomAppBar.FAB_ALIGNMENT_MODE_END));
        assertEquals(expected, fab.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    /** Kind 1 clears the field's text. */
    @Test public void clearTextAction() {
        EditText field = new EditText(app);
        field.setText("query");
        new ViewActionListener(1, new ClearTextEndIconDelegate(field)).onClick(field);
        assertEquals("", field.getText().toString());
    }

    /** Kind 2 opens the drop-down and a second click closes it. */
    @Test public void dropDownAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoCompleteTextView text = new AutoCompleteTextView(activity);
        // Two entries give the drop-down something to show; putting the field in an activity's
        // content lets the popup open.
        text.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        activity.setContentView(text);
        ViewActionListener click = new ViewActionListener(2, new DropdownMenuEndIconDelegate(text));
        click.onClick(text);
        assertTrue(text.isPopupShowing());
        click.onClick(text);
        assertFalse(text.isPopupShowing());
    }

    /** The default kind toggles password masking, keeping the cursor. */
    @Test public void passwordToggleAction() {
        EditText field = new EditText(app);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        field.setSelection(3);
        // Kind 3 has no branch of its own, so it takes the default password toggle.
        ViewActionListener click = new ViewActionListener(3, new PasswordToggleEndIconDelegate(field));
        click.onClick(field);
        assertNull(field.getTransformationMethod());
        // The cursor stays at 3 after unmasking, and again after masking.
        assertEquals(3, field.getSelectionEnd());
        click.onClick(field);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
    }
}
