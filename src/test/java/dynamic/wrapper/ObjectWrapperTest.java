/*
 * Checks ObjectWrapperStub.asInterface: the stub's own binder gives back the same local object, a
 * foreign Binder is wrapped in an ObjectWrapperProxy that holds it, and null gives null. The
 * Robolectric runner supplies the android.os.Binder implementation the test needs.
 */
package dynamic.wrapper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {
    @Test
    public void localObjectComesBackAndRemoteBinderIsProxied() {
        ObjectWrapper local = new ObjectWrapper.ObjectWrapperStub() {
        };
        assertSame(local, ObjectWrapper.ObjectWrapperStub.asInterface(local.asBinder()));

        Binder remote = new Binder();
        ObjectWrapper proxy = ObjectWrapper.ObjectWrapperStub.asInterface(remote);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(remote, proxy.asBinder());

        assertNull(ObjectWrapper.ObjectWrapperStub.asInterface(null));
    }
}
