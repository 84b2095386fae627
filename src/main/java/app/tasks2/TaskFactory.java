package app.tasks2;

import flow.Flow;

/**
 * Creates a Flow for the given task name.
 */
public interface TaskFactory {
    Flow createTask(String taskName);
}
