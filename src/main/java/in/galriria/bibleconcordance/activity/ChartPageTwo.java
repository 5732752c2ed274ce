/*
 * Shows a twelve-cell grid for the letter key passed in the launching Intent's "key" extra, fills
 * each cell from string resources named after that key, and opens ListActivity with the tapped
 * cell's text. A toolbar SearchView shares the screen with the grid. Each letter-plus-marks
 * cluster typed into it is converted through Letters, and the built text goes to one reused
 * ListFragment. Opening the search, closing it and pressing back add or remove that fragment in
 * R.id.container. FLAG_TEXT_SEARCH_VIEW, kept current by the query listener, decides whether
 * opening or closing the search may touch the fragment. onCreate must build fontManager,
 * listFragment and letters before the search listener and the cells use them.
 */
package in.galriria.bibleconcordance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.galriria.bibleconcordance.R;
import in.galriria.bibleconcordance.fragment.ListFragment;
import in.galriria.bibleconcordance.modal.Letters;
import in.galriria.bibleconcordance.utils.ConnectionDetector;
import in.galriria.bibleconcordance.utils.FontManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is itself the listener for the grid cells and the search-open click, the toolbar
 * menu items, and the SearchView close event, so all routing happens in the methods below rather
 * than in separate listener objects.
 */
public class ChartPageTwo extends AppCompatActivity implements View.OnClickListener,
        Toolbar.OnMenuItemClickListener, SearchView.OnCloseListener,
        ListFragment.OnFragmentInteractionListener {

    /**
     * Supplies the single typeface applied to the toolbar title, the title button and all twelve
     * cells; it is created in onCreate before initUI reads it, and initUI would fail on a null
     * field if that order changed.
     */
    private FontManager fontManager;
    /**
     * Consulted once in onCreate; analytics is set up only when it reports a connection at that
     * moment.
     */
    private ConnectionDetector cd;
    /**
     * Stays null when no connection was reported at create time, and it is read only inside that
     * connected branch of onCreate.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * One instance is reused for the whole life of the activity: removing and re-adding this same
     * object is how the search results panel is hidden and shown, and it receives every built
     * query through onQueryTextChanged.
     */
    private ListFragment listFragment;
    /**
     * The action view of the toolbar's search item, kept in a field so onBackPressed can collapse
     * it after hiding the results.
     */
    private SearchView searchView;
    /**
     * Converts each matched letter cluster of the query; any exception it throws is caught per
     * cluster in the query listener.
     */
    private Letters letters;
    /**
     * True while the query text is non-empty and false once it is cleared. Opening the search and
     * closing it both read it, so the results fragment is not torn down while a query is still
     * typed.
     */
    private boolean FLAG_TEXT_SEARCH_VIEW = false;


    /**
     * Reads the "key" extra with no default and uses the same value for the debug log, the title
     * button, the cell texts and the analytics payload. A key outside "d" to "z" still opens the
     * screen, but the cells keep whatever text the layout gives them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because the toolbar, title button and cells
        // all live in this layout.
        setContentView(R.layout.activity_chart_page_two);
        cd = new ConnectionDetector(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The menu is inflated straight into the toolbar rather than through the options-menu
        // callbacks, so its item clicks reach onMenuItemClick through the listener set on the next
        // line.
        toolbar.inflateMenu(R.menu.main);
        toolbar.setOnMenuItemClickListener(this);
        fontManager = new FontManager(this);
        listFragment = new ListFragment();
        letters = new Letters();
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setTypeface(fontManager.getTypeface());
        // Must run after inflateMenu, since findItem(R.id.search) only finds the item once the
        // menu is inflated; the action view is cast to the support SearchView.
        searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.search));
        // Installs the open, close and text listeners; these touch letters and listFragment only
        // when they fire, and both are already built above.
        search(searchView);
        // Debug log of the incoming key. The title button set next shows the key followed by a
        // fixed suffix and takes the shared typeface.
        Log.d(">>>bible", getIntent().getStringExtra("key"));
        ((Button) findViewById(R.id.lettertitle)).setText(getIntent().getStringExtra("key") + " # Y\u00ac\u00fbN");
        ((Button) findViewById(R.id.lettertitle)).setTypeface(fontManager.getTypeface());
        // Typefaces and texts for the twelve cells come from the key; this has to follow the
        // creation of fontManager.
        initUI(getIntent().getStringExtra("key"));
        // Registers the cell tap handler; a tap later sends whatever text setText placed in the
        // tapped cell.
        initListner();
        // Analytics is fetched and an event logged only when a connection is reported; otherwise
        // nothing is logged for this visit.
        if (cd.isConnectingToInternet()) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            try {
                Bundle bundle = new Bundle();
                // The payload names the letter shown, e.g. key "k" gives the content value "Letter
                // : k".
                bundle.putString("content", "Letter : " + getIntent().getStringExtra("key"));
                // Logs the standard SELECT_CONTENT event with that one-entry bundle.
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            } catch (Exception e) {
                // Any exception from building or logging the event is printed and swallowed, so
                // the screen finishes opening either way.
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the shared typeface to the twelve fixed cells u1 to u12, then fills their text. The
     * twelve ids are repeated in initListner, in every setText case and in onClick. A new cell
     * needs an entry in all four places, or it will show text without opening a list, or open a
     * list with layout text.
     */
    private void initUI(String key) {
        ((TextView) findViewById(R.id.u1)).setTypeface(fontManager.getTypeface());
        ((TextView) findViewById(R.id.u2)).setTypeface(fontManager.getTypeface());
        ((TextView) findViewById(R.id.u3)).setTypeface(fontManager.getTypeface());
        ((TextView) findViewById(R.id.u4)).setTypeface(fontManager.getTypeface());
        ((TextView) findViewById(R.id.u5)).setTypeface(fontManager.getTypeface());
        ((TextView) findViewById(R.id.u6)).setTypeface(fontManager.getTypeface());
        ((TextView) findViewById(R.id.u7)).setTypeface(fontManager.getTypeface());
        ((TextView) findViewById(R.id.u8)).setTypeface(fontManager.getTypeface());
        ((TextView) findViewById(R.id.u9)).setTypeface(fontManager.getTypeface());
        ((TextView) findViewById(R.id.u10)).setTypeface(fontManager.getTypeface());
        ((TextView) findViewById(R.id.u11)).setTypeface(fontManager.getTypeface());
        ((TextView) findViewById(R.id.u12)).setTypeface(fontManager.getTypeface());
        // Fills the cells for this key; the typeface applied above stays in effect when setText
        // replaces the text.
        setText(key);

    }


    /**
     * Points all twelve cells at onClick. The ids here must match the case labels there, because a
     * registered cell with no case label would be tapped with no effect.
     */
    private void initListner() {
        ((TextView) findViewById(R.id.u1)).setOnClickListener(this);
        ((TextView) findViewById(R.id.u2)).setOnClickListener(this);
        ((TextView) findViewById(R.id.u3)).setOnClickListener(this);
        ((TextView) findViewById(R.id.u4)).setOnClickListener(this);
        ((TextView) findViewById(R.id.u5)).setOnClickListener(this);
        ((TextView) findViewById(R.id.u6)).setOnClickListener(this);
        ((TextView) findViewById(R.id.u7)).setOnClickListener(this);
        ((TextView) findViewById(R.id.u8)).setOnClickListener(this);
        ((TextView) findViewById(R.id.u9)).setOnClickListener(this);
        ((TextView) findViewById(R.id.u10)).setOnClickListener(this);
        ((TextView) findViewById(R.id.u11)).setOnClickListener(this);
        ((TextView) findViewById(R.id.u12)).setOnClickListener(this);
    }


    /**
     * Maps a one-letter key to twelve string resources named key plus index and writes them into
     * cells u1 to u12 in order. For example, "k" puts R.string.k1 into u1 and R.string.k12 into
     * u12. Only the lowercase keys "d" through "z" have cases, and there is no default, so "a",
     * "c" or "D" change no cell. Switching on a null String throws NullPointerException in Java,
     * so a missing extra fails here.
     */
    private void setText(String txt) {
        // Matching is the exact, case-sensitive String equality that a Java string switch uses.
        switch (txt) {
            // Each case writes all twelve cells and then breaks, so a key never gets a mix of two
            // letters' strings.
            case "d":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.d1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.d2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.d3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.d4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.d5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.d6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.d7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.d8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.d9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.d10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.d11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.d12));
                // Without this break the "e" case would run next and overwrite every cell with the
                // e1 to e12 strings.
                break;
            // Same pattern for "e": string e1 goes to cell u1, and so on through e12 to u12.
            case "e":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.e1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.e2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.e3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.e4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.e5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.e6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.e7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.e8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.e9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.e10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.e11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.e12));
                break;
            // Key "f" fills the cells from R.string.f1 through R.string.f12.
            case "f":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.f1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.f2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.f3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.f4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.f5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.f6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.f7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.f8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.f9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.f10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.f11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.f12));
                break;
            case "g":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.g1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.g2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.g3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.g4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.g5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.g6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.g7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.g8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.g9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.g10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.g11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.g12));
                break;
            // Key "h" uses resources h1 to h12; each key owns its own set of twelve string
            // resources.
            case "h":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.h1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.h2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.h3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.h4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.h5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.h6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.h7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.h8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.h9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.h10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.h11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.h12));
                break;
            case "i":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.i1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.i2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.i3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.i4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.i5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.i6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.i7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.i8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.i9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.i10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.i11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.i12));
                break;
            case "j":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.j1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.j2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.j3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.j4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.j5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.j6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.j7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.j8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.j9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.j10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.j11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.j12));
                break;
            case "k":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.k1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.k2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.k3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.k4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.k5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.k6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.k7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.k8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.k9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.k10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.k11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.k12));
                break;
            // For key "l", the resource l1 is the string named ell-one, while cell u1 still holds
            // the first entry.
            case "l":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.l1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.l2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.l3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.l4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.l5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.l6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.l7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.l8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.l9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.l10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.l11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.l12));
                break;
            // Key "m" follows the same one-to-one index mapping from m1..m12 onto u1..u12.
            case "m":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.m1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.m2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.m3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.m4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.m5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.m6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.m7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.m8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.m9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.m10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.m11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.m12));
                break;
            case "n":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.n1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.n2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.n3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.n4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.n5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.n6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.n7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.n8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.n9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.n10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.n11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.n12));
                break;
            case "o":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.o1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.o2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.o3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.o4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.o5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.o6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.o7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.o8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.o9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.o10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.o11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.o12));
                break;
            case "p":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.p1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.p2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.p3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.p4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.p5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.p6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.p7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.p8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.p9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.p10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.p11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.p12));
                break;
            case "q":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.q1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.q2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.q3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.q4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.q5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.q6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.q7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.q8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.q9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.q10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.q11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.q12));
                break;
            // Key "r" fills the cells from r1 to r12 in order.
            case "r":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.r1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.r2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.r3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.r4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.r5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.r6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.r7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.r8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.r9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.r10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.r11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.r12));
                break;
            case "s":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.s1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.s2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.s3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.s4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.s5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.s6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.s7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.s8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.s9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.s10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.s11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.s12));
                break;
            case "t":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.t1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.t2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.t3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.t4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.t5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.t6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.t7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.t8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.t9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.t10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.t11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.t12));
                break;
            // For key "u" the string resources R.string.u1 to u12 share their names with the cell
            // ids R.id.u1 to u12, but they are separate resource types. The left side names the
            // view and the right side names its text.
            case "u":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.u1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.u2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.u3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.u4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.u5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.u6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.u7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.u8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.u9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.u10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.u11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.u12));
                break;
            case "v":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.v1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.v2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.v3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.v4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.v5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.v6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.v7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.v8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.v9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.v10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.v11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.v12));
                break;
            // Key "w" maps w1..w12 onto the twelve cells in index order.
            case "w":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.w1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.w2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.w3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.w4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.w5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.w6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.w7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.w8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.w9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.w10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.w11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.w12));
                break;
            case "x":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.x1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.x2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.x3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.x4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.x5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.x6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.x7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.x8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.x9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.x10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.x11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.x12));
                break;
            case "y":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.y1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.y2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.y3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.y4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.y5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.y6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.y7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.y8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.y9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.y10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.y11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.y12));
                break;
            // Key "z" is the last case; no default follows, so unmatched keys fall out of the
            // switch silently.
            case "z":
                ((TextView) findViewById(R.id.u1)).setText(getResources().getString(R.string.z1));
                ((TextView) findViewById(R.id.u2)).setText(getResources().getString(R.string.z2));
                ((TextView) findViewById(R.id.u3)).setText(getResources().getString(R.string.z3));
                ((TextView) findViewById(R.id.u4)).setText(getResources().getString(R.string.z4));
                ((TextView) findViewById(R.id.u5)).setText(getResources().getString(R.string.z5));
                ((TextView) findViewById(R.id.u6)).setText(getResources().getString(R.string.z6));
                ((TextView) findViewById(R.id.u7)).setText(getResources().getString(R.string.z7));
                ((TextView) findViewById(R.id.u8)).setText(getResources().getString(R.string.z8));
                ((TextView) findViewById(R.id.u9)).setText(getResources().getString(R.string.z9));
                ((TextView) findViewById(R.id.u10)).setText(getResources().getString(R.string.z10));
                ((TextView) findViewById(R.id.u11)).setText(getResources().getString(R.string.z11));
                ((TextView) findViewById(R.id.u12)).setText(getResources().getString(R.string.z12));
                // Ends the final case; the method returns without touching the cells for any other
                // key.
                break;
        }

    }

    /**
     * One handler serves the twelve grid cells and the SearchView's open click, which search()
     * registers with setOnSearchClickListener(this). It tells them apart by the clicked view's id,
     * and views with other ids fall through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The twelve cell ids are stacked case labels that share one branch, so every cell
            // behaves the same and only its displayed text differs.
            case R.id.u1:
            case R.id.u2:
            case R.id.u3:
            case R.id.u4:
            case R.id.u5:
            case R.id.u6:
            case R.id.u7:
            case R.id.u8:
            case R.id.u9:
            case R.id.u10:
            case R.id.u11:
            case R.id.u12:
                // Debug log of the tapped cell's text under its own tag.
                Log.d(">>>bible char", ((TextView) v).getText().toString());

                // Passes the cell's current displayed text, the string setText loaded, as the
                // "key" extra, e.g. the text of R.string.d3 when cell u3 is tapped on the "d"
                // screen. ListActivity therefore receives resource text rather than an index.
                startActivity(new Intent(this, ListActivity.class)
                        .putExtra("key", ((TextView) v).getText().toString()));

                break;
            // Taken when the clicked view carries the id R.id.search, the id used for the
            // toolbar's search item.
            case R.id.search:
                // Skipped while the query has text, so a fragment already showing results is not
                // rebuilt and its list is kept.
                if (!FLAG_TEXT_SEARCH_VIEW) {
                    // Removing first, with commitNow so it completes at once, makes the replace
                    // below add the shared instance anew even when it is already in the container.
                    getSupportFragmentManager().beginTransaction()
                            .remove(listFragment)
                            .commitNow();
                    // Shows the shared fragment in R.id.container with a fade; commitNow finishes
                    // the change before the method returns, so a back press right after finds it
                    // in the container.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, listFragment)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .commitNow();
                }
                // Other ids reaching onClick do nothing.
                break;

        }


    }


    /**
     * Back closes the search panel before it closes the screen. When the container holds the
     * results fragment, the first back removes it and collapses the SearchView, and a later back
     * runs the default handling.
     */
    @Override
    public void onBackPressed() {

        // findFragmentById returns whatever sits in the container; instanceof is false for null,
        // so an empty container goes to the default back path.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListFragment) {
            // Removes the same instance stored in the field, which is the one onClick placed
            // there; commitNow applies it at once.
            getSupportFragmentManager().beginTransaction()
                    .remove(listFragment)
                    .commitNow();
            // Collapses the search only when it is expanded, so the action view returns to its
            // icon together with the hidden results.
            if (!searchView.isIconified()) {
                searchView.setIconified(true);
            }

        } else {
            // Nothing to close, so the default back behaviour runs.
            super.onBackPressed();
        }

    }

    /**
     * Routes the three toolbar menu items by id and ignores any other id. It returns false for
     * every item, including the ones it acts on.
     */
    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about:
                // Opens AboutUs on top of this screen; this activity is not finished, so back
                // returns here.
                startActivity(new Intent(this, AboutUs.class));
                break;
            // Shows the system keyboard chooser so the user can switch input methods before typing
            // a query.
            case R.id.key_switch:
                ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE))
                        .showInputMethodPicker();
                break;
            case R.id.chart:
                // Opens ChartPage as a new activity while this one stays on the back stack.
                startActivity(new Intent(this, ChartPage.class));
                break;

        }
        // The same false result is returned whichever branch ran.
        return false;
    }

    /**
     * Attaches three listeners to the given SearchView: the open click goes to onClick, the close
     * goes to onClose, and text changes go to the anonymous listener below, which converts the
     * query and forwards it to listFragment.
     */
    private void search(SearchView searchView) {
        searchView.setOnSearchClickListener(this);
        searchView.setOnCloseListener(this);
        // The listener owns its own buffer, so the converted query survives between calls only
        // inside this object.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // A single builder is reused for every change: it is cleared at the start of each
            // call, and the same mutable object is handed to the fragment each time.
            StringBuilder text = new StringBuilder();

            // Returning false leaves a submit to the SearchView's own handling; the results
            // already update on every keystroke through onQueryTextChange.
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Runs on every edit and rebuilds the converted query from scratch, so deleting a
            // letter re-converts the whole remaining text.
            @Override
            public boolean onQueryTextChange(String newText) {
                // The flag tracks whether the box holds any characters, e.g. "a" sets it true and
                // clearing the box sets it false. onClick and onClose read it.
                if (newText.length() > 0)
                    FLAG_TEXT_SEARCH_VIEW = true;
                else
                    FLAG_TEXT_SEARCH_VIEW = false;
                // Empties the buffer so text from the previous keystroke never carries over.
                text.delete(0, text.length());
                // One match per letter together with its combining marks
                Matcher matcher = Pattern.compile("\\p{L}\\p{M}*").matcher(newText);
                // \p{L}\p{M}* groups a letter with any marks that follow it. For "ab" followed by
                // a combining acute accent, the two matches are "a" and "b" with the accent.
                // Digits, spaces and punctuation match nothing and are dropped.
                while (matcher.find()) {
                    try {
                        // Each cluster's converted form from letters is appended in order, so the
                        // buffer holds the clusters' conversions joined with no separator.
                        text.append(letters.getLetters(matcher.group()));
                    } catch (Exception e) {
                        // A cluster that makes getLetters throw is skipped with a short toast
                        // while the loop carries on. A query with several such clusters shows
                        // several toasts in one change.
                        Toast.makeText(ChartPageTwo.this, "Only Tamil characters are supported", Toast.LENGTH_SHORT).show();
                    }

                }

                // The fragment is sent the buffer on every change, even when it is empty after the
                // box is cleared.
                listFragment.onQueryTextChanged(text);
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });

    }

    /**
     * Hides the results when the search closes, but only if the query box is empty, so a typed
     * query keeps its results visible.
     */
    @Override
    public boolean onClose() {
        // With text present the flag is true and the fragment stays in the container.
        if (!FLAG_TEXT_SEARCH_VIEW) {
            getSupportFragmentManager().beginTransaction()
                    .remove(listFragment)
                    .commitNow();
        }

        // Returning false lets the SearchView go on with its own close handling after the fragment
        // has been removed.
        return false;
    }


}
