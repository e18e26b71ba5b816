package com.lorvavan.chat.utility;

/**
 * A task, the condition it runs under, and the task that runs when the condition is not met.
 */
public final class TaskRunner {

    public interface Task {
        void run();
    }

    public interface Condition {
        boolean isMet();
    }

    /**
     * Runs in place of a task whose condition is not met: the task is dropped.
     */
    public static final class FallbackTask implements Task {
        @Override
        public void run() {
        }
    }
}
