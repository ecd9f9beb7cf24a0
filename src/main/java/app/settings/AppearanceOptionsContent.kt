/*
 * Shows the appearance choice as a group of three radio rows: follow system, light and dark. Each
 * row is drawn as selected when state.appearance equals its mode. Tapping a row only calls
 * onThemeSelected with that mode, so the selection moves only after the caller updates state and
 * this recomposes. Row labels are read from string resources through the passed context.
 */
package app.settings

import dual.lqkek.flight.R
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun AppearanceOptionsContent(
    state: SettingUiState,
    onThemeSelected: (AppearanceMode) -> Unit,
    context: Context
) {
    // selectableGroup marks the rows as one set of choices for accessibility services, so they are
    // announced as a single radio group.
    Column(
        Modifier.selectableGroup()
    ) {
        // The whole row is the click target. Because selectable comes before padding, the padded
        // area is clickable too and the touch feedback spans the full width.
        Row(
            Modifier
                .fillMaxWidth()
                .height(46.dp)
                .selectable(
                    selected = state.appearance == AppearanceMode.DEFAULT,
                    onClick = { onThemeSelected(AppearanceMode.DEFAULT) },
                    role = Role.RadioButton
                )
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // With onClick null the button only shows the state. Clicks go through the row, which
            // avoids a second, separately focusable target.
            RadioButton(
                selected = state.appearance == AppearanceMode.DEFAULT,
                onClick = null
            )
            // The 12.dp start padding spaces the label from the radio button.
            Text(
                text = context.getString(R.string.follow_system),
                modifier = Modifier.padding(start = 12.dp),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Same layout as the row above, bound to LIGHT.
        Row(
            Modifier
                .fillMaxWidth()
                .height(46.dp)
                .selectable(
                    selected = state.appearance == AppearanceMode.LIGHT,
                    onClick = { onThemeSelected(AppearanceMode.LIGHT) },
                    role = Role.RadioButton
                )
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            RadioButton(
                selected = state.appearance == AppearanceMode.LIGHT,
                onClick = null
            )
            Text(
                text = context.getString(R.string.light_theme),
                modifier = Modifier.padding(start = 12.dp),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Same layout, bound to DARK. If state.appearance holds none of these three modes, no row
        // shows selected.
        Row(
            Modifier
                .fillMaxWidth()
                .height(46.dp)
                .selectable(
                    selected = state.appearance == AppearanceMode.DARK,
                    onClick = { onThemeSelected(AppearanceMode.DARK) },
                    role = Role.RadioButton
                )
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            RadioButton(
                selected = state.appearance == AppearanceMode.DARK,
                onClick = null
            )
            Text(
                text = context.getString(R.string.dark_theme),
                modifier = Modifier.padding(start = 12.dp),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
