/*
 * Draws the filled Done icon that the selected option chip uses as its leading icon.
 */
package app.screenflash

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import dual.lqkek.flight.R

@Composable
fun SelectedOptionIcon(context: Context) {
    // The content description is read from the passed Context's resources.
    Icon(imageVector = Icons.Filled.Done, contentDescription = context.getString(R.string.done)) }
