package Y2

import android.content.Context
import androidx.compose.runtime.Composable
import event.batch.SdkConfig2
import service.BaseService

object Helpers {
    /** A composable without inputs that draws nothing. */
    @Composable
    fun Empty() {
    }

    /** A hidden preference key (I1): hidden strings stay hidden, so it comes back as given. */
    fun hiddenKey(a: String, b: String): String = BaseService.decode(a, b)

    /** The app's context (I1's log tag). */
    val appContext: Context
        get() = SdkConfig2.instance.application
}
