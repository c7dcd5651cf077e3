// Stand-in for Play services' API call: the body that runs on the connected client, with the
// features the call declares (kept with the call; the stand-in resolves no missing feature).
package com.google.android.gms.common.api.internal;

import app.task.TaskCallback;

import gms.common.Feature;
import gms.tasks.TaskSource;

public final class TaskApiCall {
    private final TaskCallback body;
    final Feature[] features;
    final boolean autoResolveMissingFeatures;

    private TaskApiCall(Builder builder) {
        body = builder.body;
        features = builder.features;
        autoResolveMissingFeatures = builder.autoResolveMissingFeatures;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Runs the body on the connected client; the body completes source. */
    public void run(Object client, TaskSource<?> source) {
        body.deliver(client, source);
    }

    public static final class Builder {
        private TaskCallback body;
        private Feature[] features = {};
        private boolean autoResolveMissingFeatures = true;

        public Builder setFeatures(Feature... features) {
            this.features = features;
            return this;
        }

        public Builder setAutoResolveMissingFeatures(boolean autoResolve) {
            autoResolveMissingFeatures = autoResolve;
            return this;
        }

        public Builder run(TaskCallback body) {
            this.body = body;
            return this;
        }

        public TaskApiCall build() {
            if (body == null) {
                throw new IllegalStateException("no body to run");
            }
            return new TaskApiCall(this);
        }
    }
}
