/*
 * A Runnable that holds a task and its result and hands both to Task.publishResult when run, so
 * publishing can happen on whatever executor runs it.
 */
package app.task;

final class ResultNotifier implements Runnable {
    final Task owner;
    final t3.l_2 result;

    ResultNotifier(Task task, t3.l_2 taskResult) {
        owner = task;
        result = taskResult;
    }

    @Override
    public final void run() {
        Task.publishResult(owner, result);
    }
}
