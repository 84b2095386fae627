/*
 * Turns a task name into a paged Flow of PhotoBO items.
 */
package app.tasks2;

import ai.prinolix.custom.data.models.PhotoBO;
import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;

public interface TaskFactory {
    Flow<PagingData<PhotoBO>> createTask(String taskName);
}
