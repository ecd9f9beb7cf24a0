/*
 * Shows the outlined privacy-tip icon, whose accessibility description is read from the privacy
 * title string through the captured Context when composed.
 */
package app.pager

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import dual.lqkek.flight.R

internal class PrivacyIconWithLabel(private val context: Context) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(imageVector = Icons.Outlined.PrivacyTip,
            contentDescription = context.getString(R.string.privacy_title))
    }
}
