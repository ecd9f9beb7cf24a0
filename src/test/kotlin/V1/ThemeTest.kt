/*
 * Checks appColorScheme against the Material 3 schemes. The assertions show the arguments are
 * context, dark mode, pure black and dynamic colour.
 */
package V1

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun schemeFollowsModeDynamicColourAndPureBlack() {
        // Pure black is true here, yet light mode still gets the plain light background.
        assertEquals(lightColorScheme().background, appColorScheme(context, false, true, false).background)
        assertEquals(darkColorScheme().background, appColorScheme(context, true, false, false).background)
        // Dark with pure black replaces the background with Color.Black.
        assertEquals(Color.Black, appColorScheme(context, true, true, false).background)
        assertEquals(dynamicDarkColorScheme(context).primary, appColorScheme(context, true, false, true).primary)
    }
}
