/*
 * Holds one shared composable lambda that draws the outlined star-rate icon with no content
 * description.
 */
package app.pager

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.StarRate
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object StarRateIconLambda {
  val starRateIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.StarRate, contentDescription = null)
  }
}
