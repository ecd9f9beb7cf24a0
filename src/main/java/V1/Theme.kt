package V1

import android.content.Context
import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * The colours for a theme choice: wallpaper colours when [dynamicColor] is on and the system has
 * them (Android 12+), else the default scheme; [pureBlack] turns the dark background black.
 */
fun appColorScheme(context: Context, darkTheme: Boolean, pureBlack: Boolean, dynamicColor: Boolean): ColorScheme {
    val scheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    return if (darkTheme && pureBlack) scheme.copy(background = Color.Black, surface = Color.Black) else scheme
}

@Composable
fun AppTheme(darkTheme: Boolean, themeVariant: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = appColorScheme(LocalContext.current, darkTheme, themeVariant, dynamicColor), content = content)
}
