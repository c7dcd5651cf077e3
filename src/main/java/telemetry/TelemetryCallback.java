/*
 * Sends one telemetry request once a connection is available. deliver treats the client as a
 * TelemetryService and the result as a task source. It sends the stored request through the
 * service interface and then completes the task with null.
 */
package telemetry;

import app.task.TaskCallback;

import gms.client.ClientRequest;

import gms.tasks.TaskSource;

public final class TelemetryCallback implements TaskCallback {
    public final ClientRequest request;

    public TelemetryCallback(ClientRequest request) {
        this.request = request;
    }

    @Override
    public final void deliver(Object client, Object result) {
        ClientRequest request = this.request;
        TelemetryService service = (TelemetryService) client;
        TaskSource<Void> source = (TaskSource<Void>) result;
        int ignored = TelemetryClient.NONE;

        TelemetryInterface telemetryInterface = (TelemetryInterface) service.getService();
        telemetryInterface.send(request);
        // The task is completed only after send returns. If send throws, the source is not
        // completed here.
        source.setResult(null);
    }
}
