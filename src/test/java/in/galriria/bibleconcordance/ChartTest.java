/*
 * Robolectric tests for the letter chart. They cover the glyphs on the launch screen, opening a
 * consonant's row, opening a word list from a letter, and the toolbar's about and chart items.
 * Each test starts with Screens.launch and moves between activities by tapping visible text and
 * then starting the intent that the tapped screen sent. The assertions therefore pin both the
 * intent extras and the exact glyph strings that the app's font draws.
 */
package in.galriria.bibleconcordance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import in.galriria.bibleconcordance.activity.AboutUs;
import in.galriria.bibleconcordance.activity.ChartPage;
import in.galriria.bibleconcordance.activity.ChartPageTwo;
import in.galriria.bibleconcordance.activity.ListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    @Test
    public void startShowsTheVowelsAndTheConsonants() {
        Activity chart = Screens.launch();
        List<String> letters = Screens.texts(chart.findViewById(R.id.chart));
        assertTrue(chart instanceof ChartPage);
        // The chart shows 35 texts. Indexes 0 to 11 hold the vowels and 12 to 34 the consonants,
        // so checking indexes 11 and 12 pins the point where the two groups meet.
        assertEquals(35, letters.size());
        assertEquals(Arrays.asList("@", "I[", "d", "z"),
                Arrays.asList(letters.get(0), letters.get(11), letters.get(12), letters.get(34)));
    }

    @Test
    public void consonantOpensItsRowOfLetters() {
        Activity chart = Screens.launch();
        Activity row = Screens.tap(chart, "d");
        assertTrue(row instanceof ChartPageTwo);
        // The row's title button shows the tapped consonant followed by a heading text.
        assertEquals("d # Y\u00ac\u00fbN", ((Button) row.findViewById(R.id.lettertitle)).getText().toString());
        // Each row shows twelve forms, read in on-screen order from the parent of the u1 view. The
        // second assertion checks that another consonant gets its own set of forms.
        assertEquals(Arrays.asList("L", "L\u00f4", "\u00a1", "\u00b8", "\u00cf", "\u00e1",
                "\u00f9L", "\u00faL", "\u00fbL", "\u00f9L\u00f4", "\u00faL\u00f4", "\u00f9L["), rowLetters(row));
        assertEquals(Arrays.asList("^", "^\u00f4", "\u00b3", "\u00ca", "^\u00fd", "^\u00fe",
                "\u00f9^", "\u00fa^", "\u00fb^", "\u00f9^\u00f4", "\u00fa^\u00f4", "\u00f9^["),
                rowLetters(Screens.tap(chart, "v")));
    }

    @Test
    public void letterOfARowOpensItsWords() {
        Activity words = Screens.tap(Screens.tap(Screens.launch(), "d"), "L\u00f4");
        assertTrue(words instanceof ListActivity);
        // The word list receives the tapped glyph string unchanged in the "key" extra.
        assertEquals("L\u00f4", words.getIntent().getStringExtra("key"));
    }

    @Test
    public void vowelOpensItsWords() {
        Activity words = Screens.tap(Screens.launch(), "@");
        assertTrue(words instanceof ListActivity);
        assertEquals("@", words.getIntent().getStringExtra("key"));
    }

    @Test
    public void menuOpensAboutAndTheChart() {
        Activity chart = Screens.launch();
        // The same menu checks run on the chart and on a row screen, since both carry the toolbar.
        for (Activity screen : Arrays.asList(chart, Screens.tap(chart, "d"))) {
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            toolbar.getMenu().performIdentifierAction(R.id.about, 0);
            // Under Robolectric the menu action only records the intent it starts, so follow
            // launches that intent to check the new screen's texts.
            Activity about = Screens.follow(screen);
            assertTrue(about instanceof AboutUs);
            assertTrue(Screens.texts(about.getWindow().getDecorView()).contains("Tamil Bible Concordance"));
            toolbar.getMenu().performIdentifierAction(R.id.chart, 0);
            // Choosing the chart item starts a new ChartPage even when the current screen is
            // already the chart.
            assertTrue(Screens.follow(screen) instanceof ChartPage);
        }
    }

    private static List<String> rowLetters(Activity row) {
        return Screens.texts((View) row.findViewById(R.id.u1).getParent());
    }
}
