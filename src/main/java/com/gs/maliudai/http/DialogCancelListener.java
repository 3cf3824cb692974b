/*
 * Callback that BaseSpecificObserver invokes whenever its progress dialog is cancelled.
 */
package com.gs.maliudai.http;

import android.content.DialogInterface;

public interface DialogCancelListener {
    void CancelDialog(DialogInterface dialogInterface);
}
