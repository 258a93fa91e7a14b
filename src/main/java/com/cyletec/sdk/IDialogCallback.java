/*
 * Click on a dialog shown by SDKManager.showDialog; position counts the buttons from 1 in the
 * order of the names given.
 */
package com.cyletec.sdk;

import android.content.DialogInterface;

public interface IDialogCallback {
    void onClick(int position, DialogInterface dialog, int which);
}
