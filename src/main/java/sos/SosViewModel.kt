package sos

import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserPreferencesRepository
import app.data.dataStore
import app.pager.PagerTimerState
import app.pager.SosScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The SOS feature: the torch blinking the SOS signal, the SOS tab's views (quick start, timer) and
 * the emergency dialer. SOS is set up while the "show SOS button" setting is on.
 */
class SosViewModel(application: Application) : AndroidViewModel(application) {

    val uiStateFlow = MutableStateFlow(SosUiState())

    var isSosInitialized by mutableStateOf(true)
        private set
    var screenState by mutableStateOf(SosScreenState.LOADING)
        private set
    val isSosTimerEnabled = mutableStateOf(true)

    val maxTimerSeconds = MAX_TIMER_SECONDS
    var timerState by mutableStateOf(PagerTimerState.IDLE)
        private set
    var timerRemainingSeconds by mutableIntStateOf(DEFAULT_TIMER_SECONDS)
        private set
    /** When the running timer ends (System.currentTimeMillis), null while it is not running. */
    var timerEndTimestamp by mutableStateOf<Long?>(null)
        private set
    private var timerSeconds = DEFAULT_TIMER_SECONDS
    private var timerJob: Job? = null
    private var blinkJob: Job? = null

    init {
        viewModelScope.launch {
            UserPreferencesRepository(application.dataStore).showSosButton.collect { show ->
                isSosInitialized = show
                if (screenState == SosScreenState.LOADING) screenState = SosScreenState.QUICK_START
            }
        }
    }

    /** Starts SOS at once: the state turns on and the torch blinks the SOS signal. */
    fun triggerSos() {
        uiStateFlow.update { it.copy(isOn = true) }
        startBlinking(getApplication(), true)
    }

    /**
     * shouldFlash true: blinks the SOS signal with the first camera's torch, again and again,
     * counting each signal. false: stops the blinking and turns the torch off.
     */
    fun startBlinking(context: Context, shouldFlash: Boolean) {
        val cameraManager = ContextCompat.getSystemService(context, CameraManager::class.java) as CameraManager
        val cameraId = cameraManager.cameraIdList[0]
        blinkJob?.cancel()
        blinkJob = null
        if (!shouldFlash) {
            cameraManager.setTorchMode(cameraId, false)
            return
        }
        blinkJob = viewModelScope.launch {
            try {
                while (true) {
                    SOS_PATTERN.forEachIndexed { index, units ->
                        // Even entries light the torch, odd entries are the gaps.
                        cameraManager.setTorchMode(cameraId, index % 2 == 0)
                        delay(units * UNIT_MILLIS)
                    }
                    uiStateFlow.update { it.copy(count = it.count + 1) }
                }
            } finally {
                cameraManager.setTorchMode(cameraId, false)
            }
        }
    }

    fun openEmergencyDialer() {
        getApplication<Application>().startActivity(
            Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun openSosTimer() {
        screenState = SosScreenState.TIMER
    }

    fun switchToQuickStart() {
        stopTimer()
        screenState = SosScreenState.QUICK_START
    }

    /** Sets the timer's seconds, from 1 up to maxTimerSeconds; not while it runs. */
    fun setTimer(seconds: Int) {
        if (timerState == PagerTimerState.COUNTING) return
        timerSeconds = seconds.coerceIn(1, maxTimerSeconds)
        timerRemainingSeconds = timerSeconds
    }

    /** Counts the set seconds down, one a second; at zero SOS starts and the timer is set again. */
    fun startTimerCountdown() {
        if (timerState == PagerTimerState.COUNTING) return
        timerState = PagerTimerState.COUNTING
        timerRemainingSeconds = timerSeconds
        timerEndTimestamp = System.currentTimeMillis() + timerSeconds * 1000L
        timerJob = viewModelScope.launch {
            while (timerRemainingSeconds > 0) {
                delay(1000L)
                timerRemainingSeconds--
            }
            timerState = PagerTimerState.ACTIVE
            triggerSos()
            resetTimer()
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        resetTimer()
    }

    private fun resetTimer() {
        timerJob = null
        timerState = PagerTimerState.IDLE
        timerRemainingSeconds = timerSeconds
        timerEndTimestamp = null
    }

    companion object {
        const val DEFAULT_TIMER_SECONDS = 10
        const val MAX_TIMER_SECONDS = 300
        const val UNIT_MILLIS = 200L
        /**
         * The SOS signal in units, torch on and off by turns: three dots (1 on), three dashes (3
         * on), three dots; 1 unit between signs, 3 between letters, 7 after the word.
         */
        val SOS_PATTERN = longArrayOf(1, 1, 1, 1, 1, 3, 3, 1, 3, 1, 3, 3, 1, 1, 1, 1, 1, 7)
    }
}
