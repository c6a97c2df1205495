/*
 * Base for the launcher tests. Each test launches MainActivity through a Robolectric controller,
 * moves the main looper forward in small steps, and reads started activities, dialogs and toasts
 * from Robolectric's shadows. Helpers that act, such as click and clickItem, idle afterwards, so
 * the work they post has run before the next assertion.
 */
package ralmevik.iyhgb.vyhda;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.ad.ModuleAdActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ralmevik.iyhgb.vyhda.activity.MainActivity;

/**
 * Starts the launcher as the host would and drives it: tabs, taps, dialogs and started screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before
    public void resetAd() {
        // adClassName is static, so a value set by one test would otherwise carry into the next.
        ModuleAdActivity.adClassName = null;
    }

    @After
    public void closeLauncher() {
        // Null when a test never launched, as in the SDK start test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected void grantStorage() {
        // Granted before launch, so MainActivity skips its permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    protected MainActivity launch() {
        // setup runs create, start and resume and makes the activity visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        return main;
    }

    /** Runs the main thread's due work, and what comes due in the next 10 ms. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Idles until the condition holds, for work that other threads hand back. */
    protected static void waitFor(BooleanSupplier condition) {
        // At most 400 rounds of 10 ms looper time plus 5 ms real sleep, about 4 s of looper time
        // and 2 s of wall time, before the final assert fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Selects the tab at index through the tab bar and returns its page once its view exists. */
    protected <T extends Fragment> T openTab(int index, Class<T> type) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tab must exist at that index, or getTabAt returns null.
        tabs.getTabAt(index).select();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The first live page of that class wins; a page without a view is not built yet.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    protected static void clickItem(RecyclerView rv, int position) {
        // A holder exists only once the row is laid out at that position.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static Intent nextStarted() {
        // Each call takes the next intent off Robolectric's queue, so a second call sees the
        // following start, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen an intent names, as the system would. */
    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        // Runs setup on a fresh controller; closeLauncher does not destroy this activity.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first view under root whose text is text, or null. */
    protected static View findText(View root, String text) {
        // contentEquals compares with any CharSequence, so styled text matches by its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Searches depth-first in child order, so the earliest match in that order is
            // returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
