/*
 * Exposes the client telemetry API: a static API handle whose clients come from
 * ClientBuilderFactory kind 0, and a call that sends TelemetryData to the service as a task.
 */
package app.telemetry;

import helpers.TaskCall;

import listeners.SpotClickListener;

import play.services.api.ApiOptions;
import play.services.api.ApiSettings;
import play.services.api.ServiceApi;

import android.content.Context;

import internal.TelemetryData;

import com.google.android.gms.internal.measurement.K1_2;

import features.Feature;

import featuresets.TelemetryFeatures;

import jobs.JobRequest;

import tasks.Result;

public final class TelemetryClient extends ServiceApi {
    /**
     * Built once when the class loads, under the name "ClientTelemetry.API".
     */
    public static final K1_2 API;

    static {
        JobRequest jobRequest = new JobRequest();
        ClientBuilderFactory builderFactory = new ClientBuilderFactory(0);
        API = new K1_2("ClientTelemetry.API", builderFactory, jobRequest);
    }

    public TelemetryClient(Context context, K1_2 api, ApiOptions apiOptions, ApiSettings apiSettings) {
        super(context, api, apiOptions, apiSettings);
    }

    public final Result requestTelemetry(TelemetryData telemetryData) {
        // The call requires the telemetry feature, does not auto-resolve and runs a
        // SpotClickListener holding the data. Its fields are then copied into a fresh TaskCall
        // through the four-argument constructor before doCall receives it.
        TaskCall taskCall = new TaskCall();
        taskCall.methodKey = 0;
        taskCall.features = new Feature[]{TelemetryFeatures.telemetry};
        taskCall.autoResolve = false;
        taskCall.runnable = new SpotClickListener(telemetryData);
        return doCall(2, new TaskCall(taskCall, (Feature[]) taskCall.features, taskCall.autoResolve, taskCall.methodKey));
    }
}
