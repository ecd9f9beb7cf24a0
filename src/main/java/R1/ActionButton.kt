/*
 * A Material3 button that shows text and calls onClick, filled with containerColor, which defaults
 * to the theme's primary colour.
 */
package R1

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun ActionButton(text: String, onClick: () -> Unit, containerColor: Color = MaterialTheme.colorScheme.primary) {
    Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = containerColor)) {
        Text(text)
    }
}
