/*
 * Robolectric tests for TamilEditText's two compound icons. A touch released over the right-hand
 * clear icon empties the field, and a touch released at the left edge opens the input method
 * settings and shows a toast. Each field is added to the launched screen's container, then focused
 * and filled before it is touched, because the clear icon is present only while the field has
 * focus and text.
 */
package in.galriria.bibleconcordance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import in.galriria.bibleconcordance.utils.TamilEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TamilEditTextTest {

    private static TamilEditText editTextWith(Activity activity, String text) {
        TamilEditText editText = new TamilEditText(activity);
        ((FrameLayout) activity.findViewById(R.id.container)).addView(editText,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.requestFocus();
        editText.setText(text);
        Screens.idle();
        return editText;
    }

    private static void touchUp(TamilEditText editText, float x) {
        // Only an ACTION_UP event is sent, at height 1, so the x position alone decides which icon
        // is hit.
        editText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void clearIconEmptiesTheText() {
        TamilEditText editText = editTextWith(Screens.launch(), "@u\u00d7");
        assertNotNull(editText.getCompoundDrawables()[0]);
        assertNotNull(editText.getCompoundDrawables()[2]);
        // A touch one pixel inside the right edge lands on the clear icon.
        touchUp(editText, editText.getWidth() - 1);
        assertEquals("", editText.getText().toString());

        editText.setText("@");
        editText.clearFocus();
        // Losing focus removes the right-hand icon, so the same touch then leaves the text alone.
        assertNull(editText.getCompoundDrawables()[2]);
        touchUp(editText, editText.getWidth() - 1);
        assertEquals("a field without the clear icon keeps its text", "@", editText.getText().toString());
    }

    @Test
    public void keyboardIconAsksToEnableTheKeyboard() {
        Activity activity = Screens.launch();
        touchUp(editTextWith(activity, "@"), 1);
        // The left icon starts the input method settings action.
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("Enable Tamil Bible Keyboard", ShadowToast.getTextOfLatestToast());
    }
}
