package app.settings

import android.os.Looper
import app.data.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The DataStore lives as long as the test JVM: every test starts from empty preferences. */
class CleanPreferences : ExternalResource() {
    override fun before() {
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
    }
}

fun stored(): Preferences = runBlocking { RuntimeEnvironment.getApplication().dataStore.data.first() }

/** Runs the main looper (viewModelScope) until [done] or 5 s. */
fun awaitMain(done: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met")
}
