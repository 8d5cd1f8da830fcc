/*
 * Compile-time stand-in for the device's window manager. Stock Android, as loaded by Robolectric,
 * lacks this method: the call throws NoSuchMethodError and the fragment closes the screen.
 */
package android.view;

import android.os.RemoteException;

public interface IWindowManager {
    void multiwindow_EXT_OnOff(boolean on) throws RemoteException;
}
