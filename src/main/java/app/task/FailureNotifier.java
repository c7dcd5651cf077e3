/*
 * A Runnable that, when run, passes a new b_2(4) to the failure listener Task.getFailureListener
 * returns for its owner task.
 */
package app.task;

import z2.b_2;

final class FailureNotifier implements Runnable {
    final Task owner;

    FailureNotifier(Task task) {
        owner = task;
    }

    @Override
    public final void run() {
        Task.getFailureListener(owner).reportFailure(new b_2(4));
    }
}
