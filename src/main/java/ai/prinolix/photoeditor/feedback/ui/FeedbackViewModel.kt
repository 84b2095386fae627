package ai.prinolix.photoeditor.feedback.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import contract.FeedbackViewModelHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
     * This compiles only because SlackNotifier is a subtype of SlackChatPoster.
     */
    private val repository: SlackChatPoster = repository

    private val debouncer = DebouncedRunner(200L)

    private val mutableStatus = MutableLiveData<Event<Boolean>>(Event(false))
    /**
     * Read-only view; only this class posts to mutableStatus, starting from Event(false).
     */
    val status: LiveData<Event<Boolean>> = mutableStatus

    /** Stores the feedback content that user wants to send. */
    private val mutableMessage = MutableLiveData("")
    val message: LiveData<String> = mutableMessage

    private val mutableState = MutableStateFlow<Result>(Result.Idle)
    /**
     * Starts at Result.Idle; callers get a read-only StateFlow.
     */
    val state: StateFlow<Result> = mutableState
}
