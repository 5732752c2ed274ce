package in.galriria.bibleconcordance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens as a user would: started by their intents, tapped and typed into. */
public final class Screens {

    /**
     * Static helpers only.
     */
    private Screens() {
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER, as a launcher does. */
    public static Activity launch() {
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and start
        // then throws NullPointerException.
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    public static Activity start(Intent intent) {
        try {
            // The class comes from the intent's component, so an intent without an explicit
            // component fails here.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and visible, so the screen's views
            // exist when it is returned.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wrapped so that callers need not declare ClassNotFoundException.
            throw new AssertionError(e);
        }
    }

    /** The intent that the screen last started, or null. */
    public static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so calling started and then follow
        // reads two different intents.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen that the activity last started. */
    public static Activity follow(Activity activity) {
        return start(started(activity));
    }

    public static Activity tap(Activity activity, String text) {
        for (View view : views(activity.getWindow().getDecorView())) {
            // The first shown TextView with exactly this text wins, searching the view tree depth
            // first.
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                // Every tap must start a screen; if it starts none, follow gets a null intent and
                // start throws NullPointerException.
                return follow(activity);
            }
        }
        throw new AssertionError("no " + text + " on " + activity);
    }

    public static void search(Activity activity, String query) {
        // Expands the collapsed SearchView first, as a user's tap on the search icon would.
        if (searchView(activity).isIconified()) {
            searchView(activity).findViewById(android.support.v7.appcompat.R.id.search_button).performClick();
        }
        // submit is false, so only the text-change listener sees the query.
        searchView(activity).setQuery(query, false);
        // Runs posted work so the results are in place before the test checks them.
        idle();
    }

    public static SearchView searchView(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
    }

    public static void idle() {
        // Runs every main-looper task that is due now, including posted layout and adapter
        // updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that the view and its children show, in order. */
    public static List<String> texts(View view) {
        idle();
        List<String> texts = new ArrayList<>();
        for (View shown : views(view)) {
            // Empty texts are skipped, so blank fields do not shift the indexes that tests read.
            if (shown instanceof TextView && ((TextView) shown).getText().length() > 0) {
                texts.add(((TextView) shown).getText().toString());
            }
        }
        return texts;
    }

    /** The texts that the rows of the list show, in order. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.addAll(texts(row));
        }
        return texts;
    }

    private static List<View> views(View view) {
        List<View> views = new ArrayList<>();
        // A hidden view and everything under it are left out, so GONE containers add no texts.
        if (view.isShown()) {
            views.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    /** The row views that the list shows. */
    public static List<View> rows(RecyclerView list) {
        idle();
        List<View> rows = new ArrayList<>();
        // Only attached children count, so rows scrolled off screen are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
