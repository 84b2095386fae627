package app.feedback.model

/** The feedback view model as the message field's text watcher holds it. */
interface FeedbackViewModelHolder
