package in.galriria.bibleconcordance;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a launcher does and prints the texts its first screen shows
 * (the Tamil letters as the glyph codes that the app's font draws). Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Prints instead of asserting, so it never fails; its output gives the glyph codes for new
        // assertions.
        Activity screen = Screens.launch();
        for (String text : Screens.texts(screen.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
