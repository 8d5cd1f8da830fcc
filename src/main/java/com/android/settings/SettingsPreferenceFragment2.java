/*
 * Base fragment that imitates a settings preference screen. A subclass inflates preferences with
 * addPreferencesFromResource before onCreateView, which lays out each direct child preference as a
 * padded row in a vertical list and routes row taps to onPreferenceTreeClick. Dialogs come from
 * onCreateDialog by integer id. The id of a showing dialog is saved with the instance state, and
 * the dialog is rebuilt once the activity is recreated. onDestroy dismisses the current dialog.
 */
package com.android.settings;

import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.almero.app.SkySettingFramework.Preference;
import com.almero.app.SkySettingFramework.PreferenceScreen;

public class SettingsPreferenceFragment2 extends Fragment {
    private static final String SHOWING_DIALOG_ID = "SHOWING_DIALOG_ID";

    private PreferenceScreen mPreferenceScreen;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private Dialog mDialog;
    private int mDialogId;

    /**
     * Must run before onCreateView, which reads mPreferenceScreen.
     */
    public void addPreferencesFromResource(int preferencesResId) {
        mPreferenceScreen = PreferenceScreen.inflate(getContext(), preferencesResId);
    }

    public Preference findPreference(String key) {
        return mPreferenceScreen.findPreference(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (Preference preference : mPreferenceScreen.getPreferences()) {
            View row = preference.getView(getContext());
            // These padding values are raw pixels and are not scaled for density.
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> onPreferenceTreeClick(mPreferenceScreen, preference));
            list.addView(row);
        }
        return list;
    }

    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        return false;
    }

    public Dialog onCreateDialog(int id) {
        return null;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void showDialog(int id) {
        mDialog = onCreateDialog(id);
        mDialogId = id;
        // onCreateDialog must return a dialog for every id passed here. Only the listener set
        // before this call is attached, so setOnDismissListener has to come first.
        mDialog.setOnDismissListener(mOnDismissListener);
        mDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(SHOWING_DIALOG_ID)) {
            // Only an id saved while its dialog was showing reaches here, so a dialog dismissed
            // before the save is not reopened.
            showDialog(savedInstanceState.getInt(SHOWING_DIALOG_ID));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mDialog != null && mDialog.isShowing()) {
            outState.putInt(SHOWING_DIALOG_ID, mDialogId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void finish() {
        getActivity().finish();
    }
}
