package ai.prinolix.photoeditor.feedback.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback.model.FeedbackViewModelHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import result.Result
import app.slack.SlackChatPoster
import app.slack.SlackNotifier
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    repository: SlackNotifier
) : ViewModel(), FeedbackViewModelHolder {

    /**
     * The app hands in a SlackChatPoster, the SlackNotifier that posts to the Slack Web API.
     */
    private val repository: SlackNotifier = repository

    private val debouncer = DebouncedRunner(200L)

    private val mutableStatus = MutableLiveData<Event<Boolean>>(Event(false))
    /**
     * Read-only view; only this class posts to mutableStatus, starting from Event(false).
     */
    val status: LiveData<Event<Boolean>> = mutableStatus

    /** Stores the feedback content that user wants to send. */
    private val mutableMessage = MutableLiveData("")
    val message: LiveData<String> = mutableMessage

    val mutableState = MutableStateFlow<Result>(Result.Idle)
    /**
     * Starts at Result.Idle; callers get a read-only StateFlow.
     */
    val state: StateFlow<Result> = mutableState

    /** The names the binding and the message field's watcher use for the message. */
    val feedback: LiveData<String> get() = message
    @JvmField val messageText: MutableLiveData<String> = mutableMessage

    /**
     * Posts the typed message to Slack (once per 200 ms at most). A message under three
     * characters is refused: status turns true and the sheet says why.
     */
    fun sendFeedback() {
        val text = mutableMessage.value.orEmpty().trim()
        if (text.length < 3) {
            mutableStatus.value = Event(true)
            return
        }
        debouncer.launchDebounced({
            viewModelScope.launch(Dispatchers.IO) {
                mutableState.value = try {
                    val response = repository.postMessage(text)
                    if (response.isOk) Result.Success else Result.Failure(Exception(response.error))
                } catch (e: Exception) {
                    Result.Failure(e)
                }
            }
        }, viewModelScope)
    }
}
