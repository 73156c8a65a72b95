package app.dialog

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Kinds 4 and 5: the confirm button of the "storage permission denied" dialog (saving the QR code
 * of InvitationFragment, or MyKingdomFragment's records) opens the system details page of this
 * app, where the permission can be granted.
 */
class DialogClickListener(private val dialog: ConfirmDialog, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind != 4 && kind != 5) throw IllegalArgumentException("DialogClickListener kind $kind")
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", dialog.activity.packageName, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        dialog.activity.startActivity(intent)
    }
}
