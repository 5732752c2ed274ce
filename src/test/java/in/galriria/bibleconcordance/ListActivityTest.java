/*
 * Robolectric tests for the word list reached from a chart letter. They cover the rows it shows,
 * the message shown when a letter has no words, the plus and minus size buttons and the adapter's
 * size bounds, searching and going back, and the intent that opens a word's lines. Rows are read
 * as the flattened texts of each visible row, so each word gives its Tamil glyph text followed by
 * its English text.
 */
package in.galriria.bibleconcordance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.galriria.bibleconcordance.activity.ListElementDetails;
import in.galriria.bibleconcordance.adapters.RecyclerViewTitleAdapter;
import in.galriria.bibleconcordance.modal.MyTitleModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    /**
     * Four entries stand for two words, each given as its glyph text and then its English text.
     */
    private static final List<String> A_WORDS = Arrays.asList("@u\u00d7", "Love", "@lTm", "Bread");

    @Test
    public void lettersWordsShow() {
        Activity words = Screens.tap(Screens.launch(), "@");
        assertEquals(A_WORDS, rows(words));
        // When the letter has words, the error container must stay hidden.
        assertEquals(View.GONE, words.findViewById(R.id.err_container).getVisibility());
    }

    @Test
    public void letterWithoutWordsShowsTheMessage() {
        Activity words = Screens.tap(Screens.tap(Screens.launch(), "d"), "\u00a1");
        assertTrue(rows(words).isEmpty());
        assertEquals(View.VISIBLE, words.findViewById(R.id.err_container).getVisibility());
        // The message begins with the tapped glyph in quotes followed by a space.
        assertTrue(((TextView) words.findViewById(R.id.errtext)).getText().toString().startsWith("\"\u00a1\" "));
    }

    @Test
    public void plusAndMinusChangeTheTextSize() {
        Activity words = Screens.tap(Screens.launch(), "@");
        // The size is measured on the first row's English text. Pressing plus and then minus must
        // return to the same pixel size, within 0.01.
        float size = englishSize(words);
        words.findViewById(R.id.plus).performClick();
        assertTrue(englishSize(words) > size);
        words.findViewById(R.id.minus).performClick();
        assertEquals(size, englishSize(words), 0.01);
    }

    @Test
    public void textSizeStaysWithinItsBounds() {
        Activity words = Screens.tap(Screens.launch(), "@");
        // A fresh adapter over an empty list tests setTextSize on its own; the RecyclerView is
        // needed only because the constructor attaches its scroll listener to it.
        RecyclerViewTitleAdapter adapter = new RecyclerViewTitleAdapter(new RecyclerView(words), new LinkedList<MyTitleModal>());
        adapter.setTextSize(29);
        adapter.setTextSize(30);
        // 29 is accepted and 30 is rejected. At the low end, 18 is accepted and 17 is rejected, so
        // the size stays at 18.
        assertEquals(29, adapter.getSize());
        adapter.setTextSize(18);
        adapter.setTextSize(17);
        assertEquals(18, adapter.getSize());
    }

    @Test
    public void searchListsEachMatchOnceAndBackRestoresTheLetter() {
        Activity words = Screens.tap(Screens.tap(Screens.launch(), "d"), "L");
        Screens.search(words, "\u0b95\u0bbe");
        // The search replaces the letter's rows with the two matches, each listed once.
        assertEquals(Arrays.asList("L\u00f4t\u00df", "Wind", "L\u00f4Xm", "Time"), rows(words));
        words.onBackPressed();
        // Back restores the letter's own words instead of leaving the screen.
        assertEquals(Arrays.asList("LojRo", "Lord", "Li", "Eye"), rows(words));
    }

    @Test
    public void wordOpensItsLines() {
        Activity words = Screens.tap(Screens.launch(), "@");
        Screens.rows((RecyclerView) words.findViewById(R.id.title_recycler_view)).get(1).performClick();
        Intent lines = Screens.started(words);
        assertEquals(ListElementDetails.class.getName(), lines.getComponent().getClassName());
        // The second row is the word with id 2. Its id arrives as the string extra "wid" and its
        // glyph title as "title".
        assertEquals("2", lines.getStringExtra("wid"));
        assertEquals("@lTm", lines.getStringExtra("title"));
    }

    private static List<String> rows(Activity words) {
        return Screens.rowTexts((RecyclerView) words.findViewById(R.id.title_recycler_view));
    }

    private static float englishSize(Activity words) {
        View row = Screens.rows((RecyclerView) words.findViewById(R.id.title_recycler_view)).get(0);
        return ((TextView) row.findViewById(R.id.title_english)).getTextSize();
    }
}
