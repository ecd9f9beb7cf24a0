/*
 * Defines the app's settings store and its keys. Each edit function returns a lambda of the shape
 * DataStore's edit takes, and that lambda sets one key. UserPreferencesRepository maps the store's
 * data into one flow per setting, using a default while the key has never been written.
 */
package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.settings.AppearanceMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The app's settings, stored with DataStore preferences in the file "user_preferences". */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

/**
 * These key names are what the file stores, so renaming one loses the value saved under the old
 * name.
 */
val APPEARANCE = stringPreferencesKey("appearance")
val SHOW_SOS_BUTTON = booleanPreferencesKey("show_sos_button")
val SAVE_QUICK_ACTION = booleanPreferencesKey("save_quick_action")
val DYNAMIC_THEME = booleanPreferencesKey("dynamic_theme")
val OLED_THEME = booleanPreferencesKey("oled_theme")
val SELECTED_INDEX_TOGGLE = intPreferencesKey("selected_index_toggle")
val MIGRATION = intPreferencesKey("migration")

/**
 * Stores the constant's name, the same form that appearance falls back to, so valueOf can read it
 * back.
 */
fun appearanceEdit(appearance: AppearanceMode): suspend (MutablePreferences) -> Unit = { it[APPEARANCE] = appearance.name }
fun sosButtonEdit(show: Boolean): suspend (MutablePreferences) -> Unit = { it[SHOW_SOS_BUTTON] = show }
fun saveQuickActionEdit(save: Boolean): suspend (MutablePreferences) -> Unit = { it[SAVE_QUICK_ACTION] = save }
fun dynamicThemeEdit(dynamic: Boolean): suspend (MutablePreferences) -> Unit = { it[DYNAMIC_THEME] = dynamic }
fun oledThemeEdit(oled: Boolean): suspend (MutablePreferences) -> Unit = { it[OLED_THEME] = oled }
fun migrationEdit(version: Int): suspend (MutablePreferences) -> Unit = { it[MIGRATION] = version }

data class UserPreferences(val showSosInBar: Boolean)

/** Reads the stored settings as flows; the defaults match SettingUiState's. */
class UserPreferencesRepository(val dataStore: DataStore<Preferences>) {
    val appearance: Flow<String> = dataStore.data.map { it[APPEARANCE] ?: AppearanceMode.DEFAULT.name }
    val showSosButton: Flow<Boolean> = dataStore.data.map { it[SHOW_SOS_BUTTON] ?: true }
    val saveQuickAction: Flow<Boolean> = dataStore.data.map { it[SAVE_QUICK_ACTION] ?: false }
    val dynamicTheme: Flow<Boolean> = dataStore.data.map { it[DYNAMIC_THEME] ?: true }
    val oledTheme: Flow<Boolean> = dataStore.data.map { it[OLED_THEME] ?: false }
    /**
     * This emits whenever showSosButton does, and that flow emits on any change to the store, so
     * an unrelated write still produces an equal UserPreferences.
     */
    val userPreferences: Flow<UserPreferences> = showSosButton.map { UserPreferences(showSosInBar = it) }
    /**
     * distinctUntilChanged drops repeats, so writes to other keys do not re-emit the same index.
     * The value is 0 when unset.
     */
    val mappedPreferencesFlow: Flow<Int> = dataStore.data.map { it[SELECTED_INDEX_TOGGLE] ?: 0 }.distinctUntilChanged()
    /**
     * The same deduplication over saveQuickAction, which otherwise emits on every change to the
     * store.
     */
    val preferencesFlow: Flow<Boolean> = saveQuickAction.distinctUntilChanged()
}
