/*
 * A preference row backed by a single Switch, created at construction and labelled with the
 * inherited text. getView ignores its context and always returns that same Switch, so the checked
 * state lives in it.
 */
package com.almero.app.SkySettingFramework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

public class SwitchPreference extends Preference {
    private final Switch mSwitch;

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwitch = new Switch(context);
        mSwitch.setText(mText);
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    @Override
    public View getView(Context context) {
        return mSwitch;
    }
}
