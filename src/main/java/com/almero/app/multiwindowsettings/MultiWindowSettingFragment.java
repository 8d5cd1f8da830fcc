/*
 * Settings screen with one switch that mirrors a persisted system property and one entry that
 * opens a paged tutorial dialog. On each resume the switch is read from the property, and a
 * broadcast receiver re-reads it whenever the matching action arrives; registration in onResume
 * and unregistration in onPause must stay paired. Clicking the switch sends its state to the
 * window manager service fetched in onResume. The tutorial page survives recreation through the
 * "PAGE_INT" bundle key, which onCreate restores and onCreateDialog applies once.
 */
package com.almero.app.multiwindowsettings;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.util.Log;
import android.view.IWindowManager;
import android.view.WindowManagerGlobal;

import com.android.settings.SettingsPreferenceFragment2;
import com.almero.app.SkySettingFramework.HelpDialogFactory2;
import com.almero.app.SkySettingFramework.Preference;
import com.almero.app.SkySettingFramework.PreferenceScreen;
import com.almero.app.SkySettingFramework.SwitchPreference;
import com.almero.app.SkySettingFramework.Ut;

public class MultiWindowSettingFragment extends SettingsPreferenceFragment2 implements DialogInterface.OnDismissListener {
    private static final String sUseMultiWindowFeatures_Action = "android.intent.action.multiwindow_dockhandle_enable";
    private static final String sUseMultiWindowFeatures_Property = "persist.almero.multiwinenable";

    private SwitchPreference Use_Multi_Window_features;
    private PreferenceScreen Tip;

    private Dialog mTIPDialog;
    private HelpDialogFactory2 mTIPDialogFactory;
    /**
     * Page the tutorial should open at, which is 0 for the first page. It comes from saved state
     * and is reset to 0 once the dialog is built or dismissed.
     */
    private int     mTIPDialogPage      = 0;

    private final int	DIALOG_ID_TIP			= 1;

    String mTipTitles[];
    String mTipMsg[];

    private IWindowManager mWindowManagerService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.multiwindowsettings);

        Log.e("SSF", "SwitchPreference " + getContext().getPackageName());

        Use_Multi_Window_features = (SwitchPreference)findPreference("Use_Multi_Window_features");
        Tip = (PreferenceScreen)findPreference("Tip");
        
        // Saved state exists only when the fragment is recreated. The key is present only if the
        // dialog was showing when state was saved, so the default 0 applies otherwise.
        if(savedInstanceState != null) {
            mTIPDialogPage = savedInstanceState.getInt("PAGE_INT", 0);
        }

        mTipTitles = getContext().getResources().getStringArray(R.array.Tip_titles);
        mTipMsg = getContext().getResources().getStringArray(R.array.Tip_msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume, so the click handler depends on onResume having run first.
        mWindowManagerService = WindowManagerGlobal.getWindowManagerService();

        boolean isMWon = false;

        // The switch is on only when the property equals "1", ignoring case. Any other value
        // leaves it off.
        if (SystemProperties.get(sUseMultiWindowFeatures_Property).compareToIgnoreCase("1") == 0) {
            isMWon = true;
        } else {
            isMWon = false;
        }
        Use_Multi_Window_features.setChecked(isMWon);

        Ut.loe("onResume " + sUseMultiWindowFeatures_Property + " " + (isMWon ? 1 : 0));

        getActivity().registerReceiver(mMultiwindowDockhandleReceiver
                , new IntentFilter(sUseMultiWindowFeatures_Action));
    }

    /**
     * Re-reads the property instead of reading the intent, so the switch follows the stored value
     * after another component changes it. The null check skips the update if the preference was
     * not found.
     */
    private final BroadcastReceiver mMultiwindowDockhandleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Ut.loe("BroadcastReceiver");
            boolean isMWon = false;
            
            if (SystemProperties.get(sUseMultiWindowFeatures_Property).compareToIgnoreCase("1") == 0) {
                isMWon = true;
            } else {
                isMWon = false;
            }
            if(Use_Multi_Window_features != null) {
                Use_Multi_Window_features.setChecked(isMWon);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mMultiwindowDockhandleReceiver);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Preferences are matched by identity against the fields resolved in onCreate.
        if( preference == Use_Multi_Window_features ){
        	try {
                try {
                    // Sends the switch's current checked state to the window manager. A remote or
                    // security failure closes the screen.
                    mWindowManagerService.multiwindow_EXT_OnOff(Use_Multi_Window_features.isChecked());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    this.finish();
                }

                Ut.loe("onPreferenceTreeClick MWS_UMWP " + Use_Multi_Window_features.isChecked());
	        } catch(SecurityException e) {
	        	e.printStackTrace();
	        	this.finish();
	        } catch(NoSuchMethodError e) {
	        	e.printStackTrace();
	        	this.finish();
	        }
        } else if( preference == Tip ) {
            showDialog(DIALOG_ID_TIP);
        }
        // Both branches still pass the click to the superclass and return its result.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
    
    public Dialog onCreateDialog(int dlgID) {
        switch (dlgID) {
        case DIALOG_ID_TIP:
            // A cached dialog is returned as is, so a restored page is not applied on this path.
            if(mTIPDialog != null) {
                return mTIPDialog;
            }
            int[][] imgSet_TIP = new int[][]{
                    {R.drawable.multi_windows_tutorial_01},
                    {R.drawable.multi_windows_tutorial_03},
                    {R.drawable.multi_windows_tutorial_04},
                    {R.drawable.multi_windows_tutorial_05},
                    {R.drawable.multi_windows_tutorial_06}
             };

                
            mTIPDialogFactory = new HelpDialogFactory2(this, mTipTitles, mTipMsg, imgSet_TIP);
            // falls through to build the dialog from the factory
        default:
            // Applies the restored page once, then clears it. For example, recreating on page 3
            // stores 3, onCreate reads 3, the dialog opens at page 3, and the field drops to 0.
            mTIPDialogFactory.setPage(mTIPDialogPage);
            mTIPDialogPage = 0;

            mTIPDialog = mTIPDialogFactory.getHelpDialog();
            // Registers this fragment so onDismiss runs when the dialog closes.
            setOnDismissListener(this);
            return mTIPDialog;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The page is stored only while the dialog is visible and a factory exists.
        if ((mTIPDialog != null)&&(mTIPDialog.isShowing())&&(mTIPDialogFactory != null)) {
            outState.putInt("PAGE_INT", mTIPDialogFactory.getPage());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Frees the factory's cached bitmaps and rewinds it to the first page, so the next showing
        // starts fresh.
        mTIPDialogFactory.destroyBitmapCache();
        mTIPDialogPage = 0;
        mTIPDialogFactory.setPage(mTIPDialogPage);
    }
}
