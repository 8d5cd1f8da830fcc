/*
 * Compile-time stand-in for the device's window manager. Robolectric's stock one lacks this
 * method, so the call throws NoSuchMethodError.
 */
package android.view;

import android.os.RemoteException;

/**
 * Declares only this one method and does not extend IInterface, unlike Android's hidden
 * IWindowManager.
 */
public interface IWindowManager {
    void multiwindow_EXT_OnOff(boolean on) throws RemoteException;
}
