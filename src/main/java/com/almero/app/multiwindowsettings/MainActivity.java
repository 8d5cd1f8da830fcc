/*
 * Hosts MultiWindowSettingFragment as the whole content view.
 */
package com.almero.app.multiwindowsettings;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would duplicate it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MultiWindowSettingFragment()).commit();
        }
    }
}
