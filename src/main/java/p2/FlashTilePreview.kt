package p2

import J1.FlashTileContentLambda
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

object FlashTilePreview {
    /** The flash screen's layout on its own: a white screen with the exit button, which does nothing here. */
    @Composable
    fun Content() {
        Scaffold { FlashTileContentLambda.instance(it) }
    }
}
