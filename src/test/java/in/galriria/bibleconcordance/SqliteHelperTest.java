/*
 * Robolectric test that reads the concordance database shipped with the app through SqliteHelper.
 * It checks title lookups with glyph strings, with an empty string and with an int, and line
 * lookups by word id, fixing both the contents and the order of each result.
 */
package in.galriria.bibleconcordance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.galriria.bibleconcordance.adapters.SqliteHelper;
import in.galriria.bibleconcordance.modal.MyLinesModal;
import in.galriria.bibleconcordance.modal.MyTitleModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqliteHelperTest {

    @Test
    public void queriesReadTheShippedConcordance() {
        SqliteHelper helper = new SqliteHelper(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("Wind", "Time"), english(helper.getTitlesList("L\u00f4")));
        // A glyph string with no words gives an empty list.
        assertTrue(helper.getTitlesList("\u00a1").isEmpty());
        // getTitles with a glyph string returns more than getTitlesList does. For the single
        // consonant it lists four words, including the two that the longer string matches.
        assertEquals(Arrays.asList("Lord", "Eye", "Wind", "Time"), english(helper.getTitles("L")));
        assertEquals(Arrays.asList("Wind", "Time"), english(helper.getTitles("L\u00f4")));
        // An empty string returns the words of the first vowel, not every word.
        assertEquals(Arrays.asList("Love", "Bread"), english(helper.getTitles("")));
        // The int overload returns these five titles, and the assertion fixes both their count and
        // their order.
        assertEquals(Arrays.asList("Love", "Bread", "Eye", "Wind", "Time"), english(helper.getTitles(3)));

        List<MyLinesModal> lines = helper.getLines(5);
        assertEquals(2, lines.size());
        // Each line carries its reference in COL2 and its book text in COL1.
        assertEquals(Arrays.asList("3:8", "8:27"), Arrays.asList(lines.get(0).getCOL2(), lines.get(1).getCOL2()));
        assertEquals("\u00faV\u00f4Y\u00f4u", lines.get(0).getCOL1());
        assertTrue(lines.get(1).getSENTENCE().contains("L\u00f4t\u00dfm"));
        // An unknown word id gives an empty list.
        assertTrue(helper.getLines(99).isEmpty());
    }

    private static List<String> english(List<MyTitleModal> titles) {
        List<String> english = new ArrayList<>();
        for (MyTitleModal title : titles) {
            english.add(title.getENGLISH());
        }
        return english;
    }
}
