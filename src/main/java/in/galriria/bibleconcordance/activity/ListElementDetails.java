/*
 * Shows the lines stored for one word id, taken from the "wid" extra that ListActivity sends,
 * under a toolbar titled with the "title" extra. onCreate parses wid and loads the lines from
 * SqliteHelper, and init binds them to RecyclerViewLinesAdapter. Typing in the SearchView converts
 * the query cluster by cluster through Letters and passes the result to the shared ListFragment,
 * which the search icon puts into R.id.container. Back or close removes the fragment and reloads
 * the lines. The plus and minus buttons resize text in both the lines list and the fragment's
 * list.
 */
package in.galriria.bibleconcordance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.galriria.bibleconcordance.R;
import in.galriria.bibleconcordance.adapters.RecyclerViewLinesAdapter;
import in.galriria.bibleconcordance.adapters.SqliteHelper;
import in.galriria.bibleconcordance.fragment.ListFragment;
import in.galriria.bibleconcordance.modal.Letters;
import in.galriria.bibleconcordance.modal.MyLinesModal;
import in.galriria.bibleconcordance.utils.ConnectionDetector;
import in.galriria.bibleconcordance.utils.FontManager;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListElementDetails extends AppCompatActivity implements Toolbar.OnMenuItemClickListener, SearchView.OnCloseListener, View.OnClickListener, ListFragment.OnFragmentInteractionListener {
    private ConnectionDetector cd;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Toolbar toolbar;
    private SqliteHelper sqliteHelper;
    private LinkedList<MyLinesModal> linesLinkedList;
    private RecyclerViewLinesAdapter recyclerViewLinesAdapter;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private Letters letters;
    private ListFragment listFragment;
    /**
     * True while the latest query text is non-empty, false once the query is cleared.
     */
    private boolean FLAG_TEXT_SEARCH_VIEW = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_element_details);
        cd = new ConnectionDetector(this);
        sqliteHelper = new SqliteHelper(this);
        listFragment = new ListFragment();
        letters = new Letters();
        // wid arrives as a string, so parseInt turns "42" into 42. A missing or non-numeric extra
        // throws, the exception is dropped, and linesLinkedList stays null when init builds the
        // adapter.
        try {
            linesLinkedList = loadLines(Integer.parseInt(getIntent().getStringExtra("wid")));
        } catch (Exception e) {

        }

        findViewById(R.id.minus).setOnClickListener(this);
        findViewById(R.id.plus).setOnClickListener(this);

        init();

        // Runs only when a connection is reported. It logs VIEW_ITEM with "Verse ID : " followed
        // by the raw wid string, and prints any failure.
        if (cd.isConnectingToInternet()) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            try {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.CONTENT, "Verse ID : " + getIntent().getStringExtra("wid"));
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Initialise the views and action listeners
     */
    private void init() {
        /*--------------Toolbar--------------*/
        toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.main);
        toolbar.setOnMenuItemClickListener(this);
        // The search item's action view is the SearchView; search() wires its listeners first.
        searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.search));
        search(searchView);
        // search() has already set this close listener, so setting it again keeps the same
        // handler.
        searchView.setOnCloseListener(this);

        /*--------------Toolbar Title---------------*/
        ((TextView) findViewById(R.id.toolbar_title_tam)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.toolbar_title_tam)).setTypeface(new FontManager(this).getTypeface());
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setTypeface(new FontManager(this).getTypeface());

        /*--------------Contents--------------*/
        recyclerView = findViewById(R.id.title_recycler_view);
        // The adapter is handed the list loaded in onCreate, so onCreate has to load before it
        // calls init.
        recyclerViewLinesAdapter = new RecyclerViewLinesAdapter(linesLinkedList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recyclerViewLinesAdapter);
    }

    /**
     * Loads the lines for the given word id from the database.
     * @param wid word id
     * @return list of lines
     */
    private LinkedList<MyLinesModal> loadLines(int wid) {
        // Delegates to SqliteHelper.getLines with the parsed word id.
        return sqliteHelper.getLines(wid);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Same toolbar menu as the titles screen: about and chart open activities, and key_switch
        // shows the input method picker.
        switch (item.getItemId()) {
            case R.id.about:
                startActivity(new Intent(this, AboutUs.class));
                break;
            case R.id.key_switch:
                ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE))
                        .showInputMethodPicker();
                break;
            case R.id.chart:
                startActivity(new Intent(this, ChartPage.class));
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses search. With ListFragment in the container, the fragment is removed
        // synchronously, the lines are reloaded, and the query is cleared and collapsed. Otherwise
        // the activity handles back as usual.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListFragment) {
            getSupportFragmentManager().beginTransaction().remove(listFragment).commitNow();
            // This parse sits outside any try. It relies on the wid extra being a decimal integer
            // string, as ListActivity builds it with String.valueOf.
            linesLinkedList = loadLines(Integer.parseInt(getIntent().getStringExtra("wid")));
            recyclerViewLinesAdapter.notifyDataSetChanged();
            if(searchView.getQuery().toString().length() > 0) {
                searchView.setQuery("",false);
            }
            if(!searchView.isIconified()){
                searchView.setIconified(true);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets the SearchView listeners and passes the converted query to the list fragment
     */
    private void search(SearchView searchView) {
        // Search-icon clicks go to onClick, whose R.id.search case places ListFragment into the
        // container.
        searchView.setOnSearchClickListener(this);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            StringBuilder text = new StringBuilder();

            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Records whether the query has any characters at all, before conversion.
                if (newText.length() > 0) {
                    FLAG_TEXT_SEARCH_VIEW = true;
                } else {
                    FLAG_TEXT_SEARCH_VIEW = false;
                }

                // Emptying the buffer makes each change convert the whole current query rather
                // than append to the previous one.
                text.delete(0, text.length());
                // Matches one letter plus its trailing combining marks, so a consonant written
                // with a vowel sign converts as a single unit.
                Matcher matcher = Pattern.compile("\\p{L}\\p{M}*").matcher(newText);

                while (matcher.find()) {
                    try {
                        // A failing cluster logs its stack trace, shows a toast and is left out;
                        // later clusters still convert.
                        text.append(letters.getLetters(matcher.group()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ListElementDetails.this, "Only Tamil characters are supported", Toast.LENGTH_SHORT).show();
                    }
                }
                // Unlike the titles screen, the lines list is not filtered here. The converted
                // text goes to the fragment on every change, even when it is empty.
                listFragment.onQueryTextChanged(text);
                return true;
            }
        });
    }

    @Override
    public boolean onClose() {
        // When ListFragment is shown, closing the SearchView removes the fragment synchronously
        // and reloads the lines. Returning false keeps the SearchView's own close behaviour.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListFragment) {
            getSupportFragmentManager().beginTransaction().remove(listFragment).commitNow();
            linesLinkedList = loadLines(Integer.parseInt(getIntent().getStringExtra("wid")));
            recyclerViewLinesAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.minus:
                // Both adapters step by one, so the fragment's results and the lines list change
                // size together. The fragment's adapter is skipped when getAdapter returns null.
                if (listFragment.getAdapter() != null) {
                    listFragment.getAdapter().setTextSize(listFragment.getAdapter().getSize() - 1);
                }
                if (recyclerViewLinesAdapter != null) {
                    recyclerViewLinesAdapter.setTextSize(recyclerViewLinesAdapter.getSize() - 1);
                }
                break;
            case R.id.plus:
                if (listFragment.getAdapter() != null) {
                    listFragment.getAdapter().setTextSize(listFragment.getAdapter().getSize() + 1);
                }
                if (recyclerViewLinesAdapter != null) {
                    recyclerViewLinesAdapter.setTextSize(recyclerViewLinesAdapter.getSize() + 1);
                }
                break;
            case R.id.search:
                // Unlike ListActivity, the fragment is not removed first. replace places it into
                // R.id.container synchronously, without a transition.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commitNow();
        }
    }


}
