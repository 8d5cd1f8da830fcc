/*
 * Robolectric tests that launch MainActivity and take the fragment's first two rows as the
 * multi-window switch and the tip. They check the switch text and state against the
 * persist.almero.multiwinenable system property and the dock-handle broadcast. They also check
 * that toggling the switch finishes the activity, and that the paged help dialog behaves correctly
 * across paging, recreation and dismissal.
 */
package com.almero.app.multiwindowsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemProperties;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MultiWindowSettingFragmentTest {
    private ActivityController<MainActivity> mController;
    private MultiWindowSettingFragment mFragment;
    private Switch mSwitch;
    private TextView mTip;

    @Before
    public void start() {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mFragment = (MultiWindowSettingFragment) mController.get().getFragmentManager()
                .findFragmentById(android.R.id.content);
        ViewGroup rows = (ViewGroup) mFragment.getView();
        // Row order follows the XML children: the switch row comes first and the tip second.
        mSwitch = (Switch) rows.getChildAt(0);
        mTip = (TextView) rows.getChildAt(1);
    }

    /**
     * Child 2 of the dialog's custom view is the next arrow, because getHelpDialog adds the
     * previous arrow, the image row and then the next arrow.
     */
    private static void next() {
        ((ViewGroup) shadowOf(getLatestAlertDialog()).getView()).getChildAt(2).performClick();
    }

    private void assertPage(int page) {
        assertTrue(getLatestAlertDialog().isShowing());
        assertEquals(mFragment.mTipTitles[page], shadowOf(getLatestAlertDialog()).getTitle());
        assertEquals(mFragment.mTipMsg[page], shadowOf(getLatestAlertDialog()).getMessage());
    }

    @Test
    public void startShowsSwitchAndTip() {
        assertEquals("Use multi-window features\nShow two apps at once", mSwitch.getText());
        assertEquals("Tip", mTip.getText());
    }

    @Test
    public void switchShowsPropertyOnResume() {
        assertFalse(mSwitch.isChecked());
        SystemProperties.set("persist.almero.multiwinenable", "1");
        // A pause and resume cycle rereads the property, and exactly one receiver is still
        // registered afterwards.
        mController.pause().resume();
        assertTrue(mSwitch.isChecked());
        assertEquals(1, shadowOf(mController.get().getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void tappingSwitchTogglesItAndClosesOnStockWindowManager() {
        mSwitch.performClick();
        assertTrue(mSwitch.isChecked());
        // The switch still toggles and the activity still finishes under Robolectric's window
        // manager.
        assertTrue(mController.get().isFinishing());
    }

    @Test
    public void dockHandleBroadcastRereadsProperty() {
        SystemProperties.set("persist.almero.multiwinenable", "1");
        mController.get().sendBroadcast(new Intent("android.intent.action.multiwindow_dockhandle_enable"));
        // Idling the main looper delivers the queued broadcast before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mSwitch.isChecked());
    }

    @Test
    public void tipOpensHelpDialogThatPages() {
        mTip.performClick();
        assertPage(0);
        next();
        assertPage(1);
    }

    @Test
    public void recreatedScreenShowsHelpDialogOnSamePage() {
        mTip.performClick();
        next();
        // Recreation saves the showing dialog's id and restores it; landing on page 1 shows that
        // the page survives as well.
        mController.recreate();
        assertPage(1);
    }

    @Test
    public void dismissedHelpDialogReopensOnFirstPage() {
        mTip.performClick();
        next();
        getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal finish before the tip is tapped again, so the reopened dialog
        // is checked for starting on page 0.
        shadowOf(Looper.getMainLooper()).idle();
        mTip.performClick();
        assertPage(0);
    }
}
