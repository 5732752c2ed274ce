/*
 * Robolectric tests for the screen listing one word's lines. They check its toolbar title and the
 * rows it lists, and that the plus and minus buttons resize both those rows and an open search
 * result list. SearchTest reuses linesOfLove to reach this screen.
 */
package in.galriria.bibleconcordance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.galriria.bibleconcordance.activity.ListElementDetails;
import in.galriria.bibleconcordance.fragment.ListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListElementDetailsTest {

    /** Start, the letter அ, then its word அன்பு. */
    static Activity linesOfLove() {
        // Taps the first vowel, clicks the first word row, then launches the intent that this
        // click started.
        Activity words = Screens.tap(Screens.launch(), "@");
        Screens.rows((RecyclerView) words.findViewById(R.id.title_recycler_view)).get(0).performClick();
        return Screens.follow(words);
    }

    @Test
    public void wordsLinesShow() {
        Activity lines = linesOfLove();
        assertTrue(lines instanceof ListElementDetails);
        assertEquals("@u\u00d7", ((TextView) lines.findViewById(R.id.toolbar_title_tam)).getText().toString());
        List<View> rows = Screens.rows((RecyclerView) lines.findViewById(R.id.title_recycler_view));
        // This word has two lines. Each row shows a book text, a reference and the sentence, and
        // the test checks the first two or three of these texts.
        assertEquals(2, rows.size());
        assertEquals(Arrays.asList("1 \u00f9L\u00f4\u00ack\u00a7Vo", "13:4"), Screens.texts(rows.get(0)).subList(0, 2));
        assertTrue(Screens.texts(rows.get(0)).get(2).startsWith("@u\u00d7 \u00bf\u00a5V"));
        assertEquals(Arrays.asList("1 \u00faV\u00f4Y\u00f4u", "4:8"), Screens.texts(rows.get(1)).subList(0, 2));
    }

    @Test
    public void plusAndMinusChangeTheLinesAndTheSearchResults() {
        Activity lines = linesOfLove();
        Screens.search(lines, "\u0b85");
        // Search results live in a fragment placed in R.id.container, whose root view is the
        // RecyclerView of results.
        RecyclerView results = (RecyclerView) ((FragmentActivity) lines).getSupportFragmentManager()
                .findFragmentById(R.id.container).getView();
        float line = sentenceSize(lines), result = englishSize(results);
        // One click must resize both lists, which shows that the buttons also reach the search
        // fragment.
        lines.findViewById(R.id.plus).performClick();
        assertTrue(sentenceSize(lines) > line);
        assertTrue(englishSize(results) > result);
        lines.findViewById(R.id.minus).performClick();
        assertEquals(line, sentenceSize(lines), 0.01);
        assertEquals(result, englishSize(results), 0.01);
    }

    private static float sentenceSize(Activity lines) {
        View row = Screens.rows((RecyclerView) lines.findViewById(R.id.title_recycler_view)).get(0);
        return ((TextView) row.findViewById(R.id.ele_sentence)).getTextSize();
    }

    private static float englishSize(RecyclerView results) {
        return ((TextView) Screens.rows(results).get(0).findViewById(R.id.title_english)).getTextSize();
    }
}
