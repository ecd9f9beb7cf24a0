/*
 * Shows the app name from string resources as one bold line, cut with an ellipsis when it is too
 * long, wrapped as a no-argument composable object.
 */
package app.pager

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import dual.lqkek.flight.R

internal class AppTitleText(private val context: Context) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(text = context.getString(R.string.app_name),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1)
    }
}
