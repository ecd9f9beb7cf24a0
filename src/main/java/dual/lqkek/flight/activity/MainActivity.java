package dual.lqkek.flight.activity;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.core.splashscreen.SplashScreen;
import J1.MainActivityContentLambda;

/** The launcher activity: installs the splash screen, then sets the content through the J1 lambdas. */
public final class MainActivity extends ComponentActivity {
    public SplashScreen splashScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, new MainActivityContentLambda(this));
    }
}
