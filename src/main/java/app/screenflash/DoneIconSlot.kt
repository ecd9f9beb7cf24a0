/*
 * Shows the filled check-mark icon, with a localised content description read from the given
 * context's string resources.
 */
package app.screenflash

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import dual.lqkek.flight.R

@Composable
fun DoneIconSlot(context: Context) {
    Icon(
        imageVector = Icons.Filled.Done,
        contentDescription = context.getString(R.string.done_icon)
    )
}
