/*
 * Builds a Typeface from a font file in the app's assets, creating a new one on each getTypeface
 * call.
 */
package in.galriria.bibleconcordance.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {
	private Context context;

	public FontManager(Context c) {
		this.context = c;
	}

	public Typeface getTypeface() {
		return (Typeface.createFromAsset(context.getAssets(), "fonts/bible.ttf"));
	}

}
