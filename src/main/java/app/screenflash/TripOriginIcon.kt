/*
 * Draws a filled circle icon tinted with the colour held in a FlashModeItem's colorHex string.
 */
package app.screenflash

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TripOrigin
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import dual.lqkek.flight.R
import androidx.compose.ui.graphics.Color
import app.flashmode.FlashModeItem

@Composable
fun TripOriginIcon(colorInfo: FlashModeItem, context: Context) {
    // parseColor throws IllegalArgumentException for a string it cannot parse, such as one lacking
    // the leading '#'.
    Icon(
        imageVector = Icons.Filled.TripOrigin,
        contentDescription = context.getString(R.string.circle_icon),
        tint = Color(android.graphics.Color.parseColor(colorInfo.colorHex))
    )
}
