/*
 * Draws a section break for a lazy list: a horizontal divider, then a full-width row holding a
 * palette icon and an uppercase colours caption, both tinted with the theme's primary colour. As a
 * LazyItemScope extension it can only be called inside a lazy list item block, though it uses
 * nothing from that scope.
 */
package app.screenflash

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ColorLens
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dual.lqkek.flight.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.DividerItem(
    context: Context
) {
    // The divider's 8dp bottom padding plus the row's 8dp top padding keeps 16dp between the line
    // and the caption.
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 8.dp),
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier,
            imageVector = Icons.Outlined.ColorLens,
            contentDescription = context.getString(R.string.colors_icon),
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = context.getString(R.string.colors_label).uppercase(),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
