/*
 * Composable that shows the quick-actions string resource as a bold title, using the theme's
 * titleLarge style.
 */
package app.pager

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import dual.lqkek.flight.R

class TitleText(private val context: Context) {
	@Composable
	operator fun invoke() {
		Text(
			text = context.getString(R.string.quick_actions),
			fontWeight = FontWeight.Bold,
			style = MaterialTheme.typography.titleLarge,
		)
	}
}
