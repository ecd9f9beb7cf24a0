package Y2

import androidx.compose.runtime.Composable

object l {
    /** A composable without inputs; nothing in the first commit tells what it draws, so it draws nothing. */
    @Composable
    fun c() {
    }
}
