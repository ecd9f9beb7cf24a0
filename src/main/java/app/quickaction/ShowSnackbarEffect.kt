/*
 * Shows a dismissible snackbar asking the user to stop the torch first; it suspends until the
 * snackbar closes.
 */
package app.quickaction

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import dual.lqkek.flight.R

internal suspend fun ShowSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    context: Context
) {

    snackbarHostState.showSnackbar(
        message = context.getString(R.string.stop_torch_before_changing),
        withDismissAction = true
    )
}
