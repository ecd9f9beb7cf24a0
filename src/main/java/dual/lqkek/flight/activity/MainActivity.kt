package dual.lqkek.flight.activity

import J1.MainActivityContentLambda
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/** The launcher activity: installs the splash screen, then sets the content through the J1 lambdas. */
class MainActivity : ComponentActivity() {
    lateinit var splashScreen: SplashScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        val content = MainActivityContentLambda(this)
        setContent { content() }
    }
}
