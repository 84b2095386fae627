package removal

/**
 * The remover's processing state as its bottom bar and save container show it: [isLoading] while
 * a removal runs, [canUndo] once a removal has been put into the history.
 */
data class RemoverUiState(
    val isLoading: Boolean = false,
    val canUndo: Boolean = false
)
