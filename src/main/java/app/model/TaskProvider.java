/*
 * Supplies a Task producing a TaskItem through getTask.
 */
package app.model;

import app.tasks.Task;

public interface TaskProvider {
    Task<TaskItem> getTask();
}
