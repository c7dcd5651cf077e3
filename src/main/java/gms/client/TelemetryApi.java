/*
 * Declares sending one ClientRequest, answered by a Task with no result.
 */
package gms.client;

import gms.tasks.Task;

public interface TelemetryApi {
    Task<Void> sendRequest(ClientRequest request);
}
