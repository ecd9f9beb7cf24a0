/*
 * Shows the outlined vertical three-dot icon, whose accessibility description is read from string
 * resources through the captured Context each time it is composed.
 */
package app.pager

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import dual.lqkek.flight.R

internal class MoreVertIconWithLabel(private val context: Context) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(imageVector = Icons.Outlined.MoreVert,
            contentDescription = context.getString(R.string.more_vert_label))
    }
}
