/*
 * Shows the outlined SOS icon, whose accessibility description is read from the SOS settings title
 * string through the captured Context when composed.
 */
package app.pager

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Sos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import dual.lqkek.flight.R

internal class SosIconWithLabel(private val context: Context) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(imageVector = Icons.Outlined.Sos,
            contentDescription = context.getString(R.string.settings_sos_title))
    }
}
