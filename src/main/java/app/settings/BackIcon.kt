/*
 * Draws an auto-mirrored back arrow, which flips for right-to-left layouts, labelled with the
 * description given at construction.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class BackIcon(private val description: String) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = description
        )
    }
}
