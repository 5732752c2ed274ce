/*
 * Robolectric tests for the toolbar search. The same queries give the same results from the chart,
 * from a row and from a lines screen. A result opens its word's lines, and back removes the
 * results and restores the screen. Input that is not Tamil shows a toast. Results are read from
 * the fragment that the search places in R.id.container.
 */
package in.galriria.bibleconcordance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import in.galriria.bibleconcordance.activity.ListElementDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFromTheChartARowAndALinesScreen() {
        Activity chart = Screens.launch();
        for (Activity screen : Arrays.asList(chart, Screens.tap(chart, "d"), ListElementDetailsTest.linesOfLove())) {
            // These texts are captured before searching so that back can be checked to restore
            // exactly the same visible texts.
            List<String> before = Screens.texts(screen.getWindow().getDecorView());
            Screens.search(screen, "\u0b85");
            assertEquals(Arrays.asList("@u\u00d7", "Love", "@lTm", "Bread"), Screens.rowTexts(results(screen)));
            // A longer query narrows the results from two words to one.
            Screens.search(screen, "\u0b85\u0baa\u0bcd");
            assertEquals(Arrays.asList("@lTm", "Bread"), Screens.rowTexts(results(screen)));

            Screens.rows(results(screen)).get(0).performClick();
            Intent lines = Screens.started(screen);
            assertEquals(ListElementDetails.class.getName(), lines.getComponent().getClassName());
            assertEquals("2", lines.getStringExtra("wid"));

            screen.onBackPressed();
            assertEquals(before, Screens.texts(screen.getWindow().getDecorView()));
            // Back must remove the results fragment, not merely hide it.
            assertNull(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container));
        }
    }

    @Test
    public void lettersOutsideTamilShowTheToast() {
        Activity row = Screens.tap(Screens.launch(), "d");
        Screens.search(row, "abc");
        // The toast text is matched exactly.
        assertEquals("Only Tamil characters are supported", ShadowToast.getTextOfLatestToast());
        // nothing is searched for "null": the empty text lists the words of அ
        assertEquals(Arrays.asList("@u\u00d7", "Love", "@lTm", "Bread"), Screens.rowTexts(results(row)));
    }

    private static RecyclerView results(Activity screen) {
        return (RecyclerView) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.container).getView();
    }
}
