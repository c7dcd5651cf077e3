/*
 * Checks TelemetryClient.sendRequest against fake Play services binders under Robolectric.
 * bindService for the broker component returns a broker binder. That broker records the service
 * request and replies with a telemetry binder, which records the ClientRequest it receives. The
 * main looper is idled so the bind and the reply complete before the Task is examined.
 */
package gms.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import gms.api.GoogleApi;
import gms.tasks.Task;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import telemetry.TelemetryClient;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    private static final String TELEMETRY = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both fields are filled only by the fake binders' onTransact. received stays null when no
     * telemetry call arrives.
     */
    private ServiceRequestParcel serviceRequest;
    private ClientRequest received;

    // Play services' broker: reads the service request and answers with the telemetry binder.
    private IBinder broker(IBinder telemetry) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                serviceRequest = ServiceRequestParcel.CREATOR.createFromParcel(data);
                // The reply carries, in this order, no exception, the int 0, the telemetry binder
                // and a null Bundle.
                reply.writeNoException();
                reply.writeInt(0);
                reply.writeStrongBinder(telemetry);
                reply.writeBundle(null);
                return true;
            }
        };
    }

    private IBinder telemetry(String descriptor) {
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(TELEMETRY);
                received = ClientRequest.CREATOR.createFromParcel(data);
                return true;
            }
        };
        // The descriptor attached here is the interface the binder reports. When it is not the
        // telemetry one, the request fails with code 8 and no transaction reaches the binder.
        binder.attachInterface(null, descriptor);
        return binder;
    }

    private Task<Void> send(IBinder broker) {
        // Robolectric binds this component name to the broker binder, so bindService from the
        // client receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "Broker"), broker);
        Task<Void> task = new TelemetryClient(app, new TelemetryOptions("maps")).sendRequest(new ClientRequest(2, "tap"));
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    private static int failureCode(Task<Void> task) {
        // Assumes the task failed with a ConnectionException; any other exception makes the cast
        // throw.
        return ((GoogleApi.ConnectionException) task.getException()).result.getErrorCode();
    }

    @Test
    public void requestReachesTelemetryBinderIntact() {
        Task<Void> task = send(broker(telemetry(TELEMETRY)));
        assertTrue(task.isSuccessful());
        assertEquals(203400000, serviceRequest.version);
        assertEquals("maps", serviceRequest.bundle.getString("api"));
        assertEquals(2, received.version);
        assertEquals("tap", received.data);
    }

    @Test
    public void otherDescriptorFailsConnection() {
        Task<Void> task = send(broker(telemetry("other.Service")));
        assertEquals(8, failureCode(task));
        assertNull(received);
    }

    @Test
    public void nullBinderReportsCode16() {
        // With no broker binder at all, the connection fails with code 16.
        assertEquals(16, failureCode(send(null)));
    }
}
