/*
 * Shows the titles stored for one key, which arrives in the launching intent's "key" extra, in a
 * RecyclerView, and lets the user filter them with a toolbar SearchView. onCreate loads the titles
 * from SqliteHelper into titleLinkedList, and init hands that same list object to
 * RecyclerViewTitleAdapter, so refills of the list appear after notifyDataSetChanged. Typing in
 * the search box converts each letter cluster through Letters and asks SqliteHelper for matching
 * titles. Tapping the search icon puts ListFragment into the container, and back or close removes
 * it and reloads the key's titles. Tapping a row opens ListElementDetails with that title's wid
 * and Tamil text.
 */
package in.galriria.bibleconcordance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.galriria.bibleconcordance.R;
import in.galriria.bibleconcordance.adapters.RecyclerViewTitleAdapter;
import in.galriria.bibleconcordance.adapters.SqliteHelper;
import in.galriria.bibleconcordance.fragment.ListFragment;
import in.galriria.bibleconcordance.modal.Letters;
import in.galriria.bibleconcordance.modal.MyTitleModal;
import in.galriria.bibleconcordance.utils.ConnectionDetector;
import in.galriria.bibleconcordance.utils.FontManager;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("StatementWithEmptyBody")
public class ListActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener, RecyclerViewTitleAdapter.OnItemClickListener, RecyclerViewTitleAdapter.OnLoadMoreListener,
        View.OnClickListener, ListFragment.OnFragmentInteractionListener, SearchView.OnCloseListener {

    /**
     * Reports whether a connection is being made; analytics is obtained only when it says yes.
     */
    private ConnectionDetector cd;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FontManager fontManager;
    /**
     * Titles currently shown. The adapter is built on this same list object, so clearing or
     * refilling it changes what the RecyclerView draws once the adapter is notified.
     */
    private LinkedList<MyTitleModal> titleLinkedList;
    private Toolbar toolbar;
    private RecyclerViewTitleAdapter recyclerViewTitleAdapter;
    private RecyclerView recyclerView;
    private SqliteHelper sqliteHelper;
    private SearchView searchView;
    /**
     * Converts each matched letter cluster of the search query; when it throws, the search
     * listener shows a toast and drops that cluster.
     */
    private Letters letters;
    /**
     * A single ListFragment instance reused for every search: placed into R.id.container on a
     * search-icon click and removed on back or close.
     */
    private ListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        cd = new ConnectionDetector(this);
        fontManager = new FontManager(this);
        sqliteHelper = new SqliteHelper(this);
        letters = new Letters();
        listFragment = new ListFragment();

        // The load must run before init(), because init passes titleLinkedList to the adapter. If
        // the load throws, the exception is dropped and the field stays null.
        try {
            titleLinkedList = loadTitle(getIntent().getStringExtra("key"));
        } catch (Exception ignored) {

        }

        // The minus and plus buttons step the list's text size by one in onClick.
        findViewById(R.id.minus).setOnClickListener(this);
        findViewById(R.id.plus).setOnClickListener(this);

        init();

        // Analytics is obtained and used only when the detector reports a connection; otherwise
        // mFirebaseAnalytics stays null.
        if (cd.isConnectingToInternet()) {
            // Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            try {
                Bundle bundle = new Bundle();
                // Logs a SELECT_CONTENT event whose content is "Letter : " followed by the key;
                // for key "a" that gives "Letter : a". Any failure is printed between two log
                // lines and then ignored.
                bundle.putString(FirebaseAnalytics.Param.CONTENT, "Letter : " + getIntent().getStringExtra("key"));
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            } catch (Exception e) {
                Log.e(">>>bible", "before");
                e.printStackTrace();
                Log.e(">>>bible", "after");
            }
        }
    }

    /**
     * Initialise the views and action listeners
     */
    private void init() {
        /*--------------Toolbar--------------------*/
        toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.main);
        toolbar.setOnMenuItemClickListener(this);
        // The search menu item's action view is the SearchView. search() attaches the query and
        // search-click listeners before the close listener is set.
        searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.search));
        search(searchView);
        searchView.setOnCloseListener(this);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setTypeface(fontManager.getTypeface());

        /*------------------title recyclerview-----------------*/
        recyclerView = findViewById(R.id.title_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to titleLinkedList, so it reads the same list that the
        // search listener clears and refills.
        recyclerViewTitleAdapter = new RecyclerViewTitleAdapter(recyclerView, titleLinkedList);
        recyclerViewTitleAdapter.setVisibleThreshold(5);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recyclerViewTitleAdapter);
        // Row clicks arrive in onItemClick and load-more requests in onLoadMore.
        recyclerViewTitleAdapter.setOnItemClickListner(this);
        recyclerViewTitleAdapter.setOnLoadMoreListener(this);

        // An empty result, such as a key with no stored titles, shows the error container instead
        // of a blank list.
        if (recyclerViewTitleAdapter.getItemCount() > 0)
            errVisibility(false);
        else
            errVisibility(true);

    }

    /**
     * Loads the titles for the given key from the database.
     *
     * @param item the selected key
     * @return list of titles
     */
    private LinkedList<MyTitleModal> loadTitle(String item) {
        // Delegates to SqliteHelper.getTitlesList; callers assign the returned list to
        // titleLinkedList.
        return sqliteHelper.getTitlesList(item);
    }

    private void errVisibility(boolean isError) {
        // Shows err_container when isError is true and hides it with GONE otherwise. The message
        // is set either way: the key in double quotes, a fixed text, and the FontManager typeface.
        findViewById(R.id.err_container).setVisibility(isError ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.errtext)).setText(
                '\"'
                        + getIntent().getStringExtra("key")
                        + "\" Fu\\ F\u00ddj§p \u00f9R\u00f4Pe\u00cfm YN]m \u0040§L\u00f4Wj§p \n BPm\u00f9T\\\u00aep\u00fbX."
        );

        ((TextView) findViewById(R.id.errtext)).setTypeface(fontManager.getTypeface());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // about and chart open their activities, and key_switch shows the system input method
        // picker. Every case returns false.
        switch (item.getItemId()) {
            case R.id.about:
                startActivity(new Intent(ListActivity.this, AboutUs.class));
                break;
            case R.id.key_switch:
                ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE))
                        .showInputMethodPicker();
                break;
            case R.id.chart:
                startActivity(new Intent(ListActivity.this, ChartPage.class));
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses an open search. If the container holds ListFragment, it is removed
        // synchronously, the query is cleared and the SearchView collapsed, and the key's titles
        // are reloaded. Only when no fragment is shown does back leave the activity.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListFragment) {
            getSupportFragmentManager().beginTransaction().remove(listFragment).commitNow();

            if (searchView.getQuery().toString().length() > 0) {
                // Passing false clears the text without submitting it.
                searchView.setQuery("", false);
            }
            if (!searchView.isIconified()) {
                searchView.setIconified(true);
            }
            // Assigns a freshly loaded list to the field, then tells the adapter its data changed.
            titleLinkedList = loadTitle(getIntent().getStringExtra("key"));
            recyclerViewTitleAdapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Sets the SearchView Listeners and does the filtering and loads into Adapter and notify to Recyclerview
     */
    private void search(SearchView searchView) {
        // Search-icon clicks go to onClick, whose R.id.search case shows ListFragment.
        searchView.setOnSearchClickListener(this);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Buffer for the converted query; it is emptied at the start of every change.
            StringBuilder text = new StringBuilder();

            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submit adds nothing; returning false leaves the SearchView's default submit
                // handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The shown list is emptied before the new query is converted and fetched.
                titleLinkedList.clear();
                text.delete(0, text.length());
                // Each match is one letter followed by any combining marks. A Tamil consonant with
                // a vowel sign, such as கா, therefore reaches Letters as one unit, not two.
                Matcher matcher = Pattern.compile("\\p{L}\\p{M}*").matcher(newText);

                while (matcher.find()) {

                    try {
                        // A cluster that Letters cannot convert shows a toast and is skipped, and
                        // the rest of the query is still used. Three such letters show three
                        // toasts.
                        text.append(letters.getLetters(matcher.group()));
                    } catch (Exception e) {
                        Toast.makeText(ListActivity.this, "Only Tamil characters are supported", Toast.LENGTH_SHORT).show();
                    }

                }
                sqliteHelper.getTitles(text.toString()); // refills titleLinkedList, the helper's own list
                // Redraws after the refill; returning true marks the text change as handled.
                recyclerViewTitleAdapter.notifyDataSetChanged();

                return true;
            }
        });
    }


    @Override
    public void onItemClick(View v, int position) {
        // Sends the clicked title's wid as a string, plus its Tamil text. ListElementDetails
        // parses wid back to an int.
        startActivity(
                new Intent(ListActivity.this, ListElementDetails.class)
                        .putExtra("wid", String.valueOf(titleLinkedList.get(position).getWID()))
                        .putExtra("title", titleLinkedList.get(position).getTAMIL())
        );
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.minus:
                // Each press moves the title text size one step from the adapter's current size;
                // no bound is checked here.
                if (recyclerViewTitleAdapter != null) {
                    recyclerViewTitleAdapter.setTextSize(recyclerViewTitleAdapter.getSize() - 1);
                }
                break;
            case R.id.plus:
                if (recyclerViewTitleAdapter != null) {
                    recyclerViewTitleAdapter.setTextSize(recyclerViewTitleAdapter.getSize() + 1);
                }
                break;
            case R.id.search:
                // Both transactions run synchronously with commitNow. The remove therefore
                // completes before the same instance is placed into R.id.container with a fade.
                getSupportFragmentManager().beginTransaction().remove(listFragment).commitNow();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitNow();
                break;
        }
    }

    @Override
    public boolean onClose() {

        // Closing the SearchView while ListFragment is shown removes the fragment and reloads the
        // key's titles. Returning false lets the SearchView carry out its own close as well.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListFragment) {
            getSupportFragmentManager().beginTransaction().remove(listFragment).commitNow();
            titleLinkedList = loadTitle(getIntent().getStringExtra("key"));
            recyclerViewTitleAdapter.notifyDataSetChanged();

        }

        return false;
    }
}
