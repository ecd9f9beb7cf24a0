/*
 * Draws the filled SOS icon in the theme's primary color with no content description, so
 * accessibility services treat it as decorative; one shared instance is exposed through the
 * companion.
 */
package app.pager

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class SosIconLambda private constructor() : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(imageVector = Icons.Default.Sos,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary)
    }

    companion object {
        @JvmField val instance = SosIconLambda()
    }
}
