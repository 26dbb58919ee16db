/*
 * A shared button listener that cancels the dialog it is clicked in and ignores a null dialog.
 */
package com.garrezo.insurance.mine.web

import android.content.DialogInterface

internal object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
