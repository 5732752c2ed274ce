/*
 * Builds the home screen: a toolbar with a menu and a search field, and a grid of letter views
 * loaded from two string arrays. Tapping a letter starts the activity stored in that view's tag
 * and passes the letter's text as the "key" extra; vowels go to ListActivity and consonants to
 * ChartPageTwo. Opening search puts the one ListFragment into the container. Each later query
 * change is split into letter clusters, run through Letters and handed to that fragment. Closing
 * search, or pressing back while the fragment is shown, removes it again.
 */
package in.galriria.bibleconcordance.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.galriria.bibleconcordance.R;
import in.galriria.bibleconcordance.fragment.ListFragment;
import in.galriria.bibleconcordance.modal.Letters;
import in.galriria.bibleconcordance.utils.FontManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chart of letters the app opens on: a vowel opens its words, a consonant its row of letters.
 */
public class ChartPage extends AppCompatActivity implements View.OnClickListener,
        Toolbar.OnMenuItemClickListener, SearchView.OnCloseListener,
        ListFragment.OnFragmentInteractionListener {

    private FontManager fontManager;
    private ListFragment listFragment;
    private SearchView searchView;
    private Letters letters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_page);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.main);
        toolbar.setOnMenuItemClickListener(this);
        // These are created before the search hook and addLetters, which both read them; this one
        // ListFragment is reused every time search opens.
        fontManager = new FontManager(this);
        listFragment = new ListFragment();
        letters = new Letters();
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setTypeface(fontManager.getTypeface());
        // The search view is the action view of the search menu item, so the menu has to be
        // inflated first.
        searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.search));
        search(searchView);
        GridLayout chart = findViewById(R.id.chart);
        addLetters(chart, R.array.vowels, ListActivity.class);
        addLetters(chart, R.array.consonants, ChartPageTwo.class);
    }

    /**
     * Adds a letter for each glyph code of the array; tapped, it opens the given screen with that code as key.
     */
    private void addLetters(GridLayout chart, int array, Class<?> next) {
        Typeface typeface = fontManager.getTypeface();
        for (String letter : getResources().getStringArray(array)) {
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.chart_letter, chart, false);
            textView.setText(letter);
            textView.setTypeface(typeface);
            // The target class is kept in the view's tag and onClick casts it back, so any view
            // routed to onClick, other than the search icon, must carry a Class tag.
            textView.setTag(next);
            textView.setOnClickListener(this);
            chart.addView(textView);
        }
    }

    @Override
    public void onClick(View v) {
        // The search icon's click arrives here through setOnSearchClickListener. commitNow applies
        // the replace at once, so the fragment's view and adapter exist before text changes reach
        // it.
        if (v.getId() == R.id.search) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commitNow();
        } else {
            startActivity(new Intent(this, (Class<?>) v.getTag())
                    .putExtra("key", ((TextView) v).getText().toString()));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search: it removes the fragment, clears the text without
        // submitting it and collapses the field. Only when no list is shown does it fall through
        // to the default back handling.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListFragment) {
            onClose();
            searchView.setQuery("", false);
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about:
                startActivity(new Intent(this, AboutUs.class));
                break;
            case R.id.key_switch:
                ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE))
                        .showInputMethodPicker();
                break;
            case R.id.chart:
                // This starts a new ChartPage on top of the current one rather than returning to
                // it.
                startActivity(new Intent(this, ChartPage.class));
                break;
        }
        return false;
    }

    private void search(SearchView searchView) {
        searchView.setOnSearchClickListener(this);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // One builder is reused across keystrokes. It is emptied at the start of each change,
            // and the same instance is passed to the fragment every time.
            StringBuilder text = new StringBuilder();

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                text.delete(0, text.length());
                // One match per letter together with its combining marks
                Matcher matcher = Pattern.compile("\\p{L}\\p{M}*").matcher(newText);
                // For example, "கா" is one match, a letter plus its vowel sign, so getLetters sees
                // the whole cluster. Spaces and digits match nothing and are dropped.
                while (matcher.find()) {
                    try {
                        text.append(letters.getLetters(matcher.group()));
                    } catch (Exception e) {
                        // A cluster that Letters cannot convert adds nothing and shows a toast,
                        // while the other clusters are still appended.
                        Toast.makeText(ChartPage.this, "Only Tamil characters are supported", Toast.LENGTH_SHORT).show();
                    }
                }
                listFragment.onQueryTextChanged(text);
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public boolean onClose() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListFragment) {
            getSupportFragmentManager().beginTransaction().remove(listFragment).commitNow();
        }
        // Returning false lets SearchView go on with its own close behaviour, clearing the text
        // and collapsing the field.
        return false;
    }
}
