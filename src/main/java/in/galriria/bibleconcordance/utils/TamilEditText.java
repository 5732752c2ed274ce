/*
 * Text field that puts a keyboard icon on the left and, while it is focused and holds text, a
 * clear icon on the right, both drawn as compound drawables. init sizes both icons and attaches a
 * touch listener and a text watcher. The watcher and onFocusChanged keep the right icon in step
 * with focus and content. On a finger release, a tap on the clear icon empties the field, and a
 * tap on the keyboard icon opens either the input method picker or the input method settings.
 */
package in.galriria.bibleconcordance.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import in.galriria.bibleconcordance.R;

import java.util.List;

public class TamilEditText extends EditText {
    /**
     * Field initializers run after the EditText constructor returns, so resources are available
     * here; each icon is loaded once and reused by every later drawable update.
     */
    private final Drawable imgCloseButton = getResources().getDrawable(
            android.R.drawable.ic_menu_close_clear_cancel);

    private final Drawable keyboardButton = getResources().getDrawable(
            R.drawable.keyboard);

    int position = 0;

    Context context;

    public TamilEditText(Context context) {
        super(context);
        this.context = context;
        init(null);

    }

    public TamilEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public TamilEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }


    void init(AttributeSet attrs) {
        // setCompoundDrawables draws a drawable only inside its existing bounds, so each icon is
        // given its intrinsic size here or it would not show.
        imgCloseButton.setBounds(0, 0, imgCloseButton.getIntrinsicWidth(),
                imgCloseButton.getIntrinsicHeight());
        keyboardButton.setBounds(0, 0, keyboardButton.getIntrinsicWidth(),
                keyboardButton.getIntrinsicHeight());
        // Changes nothing unless the view already has focus; otherwise onFocusChanged sets the
        // icons later.
        handleClearButton();
        this.setOnTouchListener(new KeyboardTouchListener());

        this.addTextChangedListener(new ClearTextWatcher());
    }

    /**
     * Indices 0 to 3 of getCompoundDrawables are left, top, right and bottom, so the top and
     * bottom drawables are kept as they are. An empty field also has its error message cleared.
     */
    void handleClearButton() {
        if (this.hasFocus()) {
            if (this.getText().toString().equals(""))
            {
                this.setError(null);
                this.setCompoundDrawables(keyboardButton, this.getCompoundDrawables()[1], null,
                        this.getCompoundDrawables()[3]);
            } else
            {
                this.setCompoundDrawables(keyboardButton, this.getCompoundDrawables()[1], imgCloseButton,
                        this.getCompoundDrawables()[3]);
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // The clear icon appears only when the field is both focused and non-empty, so leaving the
        // field hides it while the keyboard icon stays.
        if (this.getText().toString().equals("")) {
            this.setCompoundDrawables(keyboardButton, this.getCompoundDrawables()[1], null,
                    this.getCompoundDrawables()[3]);
        } else if (focused) {
            this.setCompoundDrawables(keyboardButton, this.getCompoundDrawables()[1], imgCloseButton,
                    this.getCompoundDrawables()[3]);
        } else {
            this.setCompoundDrawables(keyboardButton, this.getCompoundDrawables()[1], null,
                    this.getCompoundDrawables()[3]);
        }
    }

    /**
     * Reruns the icon logic on every edit, including the setText("") from a clear tap, so the
     * first typed character shows the clear icon and deleting the last one hides it.
     */
    class ClearTextWatcher implements TextWatcher {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            handleClearButton();
        }

        public void afterTextChanged(Editable s) {}

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {}
    }


    class KeyboardTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TamilEditText et = TamilEditText.this;

            // Touches are ignored until at least one side icon is present.
            if (et.getCompoundDrawables()[0] != null
                    || et.getCompoundDrawables()[2] != null) {

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Only the x position is tested. For example, a width of 600, right padding of
                    // 10 and a 48 px clear icon mean any x above 542 clears the field. An x below
                    // the keyboard icon's width, measured from the left edge, goes to the keyboard
                    // branch.
                    if (et.getCompoundDrawables()[2] != null && event.getX() > et.getWidth() - et.getPaddingRight()
                            - imgCloseButton.getIntrinsicWidth()) {
                        et.setText("");
                        TamilEditText.this.handleClearButton();
                    } else if (event.getX() < keyboardButton.getIntrinsicWidth()) {

                        try {
                            InputMethodManager imm = ((InputMethodManager) TamilEditText.this
                                    .getContext()
                                    .getSystemService(
                                            Context.INPUT_METHOD_SERVICE));

                            // Looks for an enabled input method whose package name matches this
                            // app's own package.
                            List<InputMethodInfo> prop = imm
                                    .getEnabledInputMethodList();
                            boolean state = false;

                            // check if tamil keyboard is enabled in
                            // settings
                            for (int i = 0; i < prop.size(); i++) {
                                if (prop.get(i)
                                        .getPackageName()
                                        .equals(TamilEditText.this .getContext().getPackageName())) {
                                    state = true;
                                    break;
                                }
                            }

                            // if tamil keyboard is enabled open
                            // InputMethodPicker
                            if (state)
                                imm.showInputMethodPicker();

                                // otherwise open keyboard settings intent
                            else {
                                Intent intent = new Intent(
                                        "android.settings.INPUT_METHOD_SETTINGS");
                                // NO_HISTORY keeps the settings screen off the back stack once the
                                // user leaves it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                TamilEditText.this.getContext().startActivity(intent);
                                Toast.makeText(TamilEditText.this.getContext(),
                                        "Enable Tamil Bible Keyboard",
                                        Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            // Failures, such as no activity for the settings intent, are printed
                            // and dropped so the touch still completes.
                            e.printStackTrace();
                        }

                    }
                }
            }
            // Returning false lets EditText's own touch handling, such as cursor placement, still
            // run after the icon actions.
            return false;
        }
    }

}
