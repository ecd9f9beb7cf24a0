/*
 * Turns a Context and a kind into a click handler: kind 0 opens a fixed web page with ACTION_VIEW,
 * and any other kind opens this app's store listing.
 */
package app.pager

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

internal class OpenStoreOrPolicyAction(private val context: Context, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                context.startActivity(Intent(Intent.ACTION_VIEW,
                    "https://www.privacypolicies.com/live/00000000-0000-0000-0000-000000000000".toUri()))
            }

            else -> {
                val uri = "market://details?id=${context.packageName}".toUri()
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it,
                // and MULTIPLE_TASK together with NEW_DOCUMENT opens it as a task of its own.
                val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                }
                // If no installed app handles the market scheme, the same listing for
                // context.packageName is opened as a web page instead.
                try {
                    ContextCompat.startActivity(context, goToMarket, null)
                } catch (e: ActivityNotFoundException) {
                    ContextCompat.startActivity(context,
                        Intent(Intent.ACTION_VIEW,
                            "http://play.google.com/store/apps/details?id=${context.packageName}".toUri()),
                        null)
                }
            }
        }
    }
}
