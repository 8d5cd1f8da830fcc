/*
 * Reads a preference's key, title and summary from XML attributes and shows its text as a plain
 * text row.
 */
package com.almero.app.SkySettingFramework;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class Preference {
    final String mKey;
    final CharSequence mText;

    public Preference(Context context, AttributeSet attrs) {
        // obtainStyledAttributes needs the ids in ascending order
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {android.R.attr.title, android.R.attr.key, android.R.attr.summary});
        mKey = a.getString(1);
        // Without a summary the text is the title alone, as for the "Tip" row; otherwise the title
        // and summary are joined by a newline.
        mText = a.getText(2) == null ? a.getText(0) : a.getText(0) + "\n" + a.getText(2);
        a.recycle();
    }

    public View getView(Context context) {
        TextView view = new TextView(context);
        view.setText(mText);
        return view;
    }
}
