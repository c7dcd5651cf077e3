package dynamic.wrapper;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    /**
     * Stub abstrato base, análogo a uma implementação AIDL "Stub" clássica.
     */
    public static abstract class ObjectWrapperStub extends n3.b_2 
        implements ObjectWrapper {

        /**
         * This descriptor must equal the one passed to queryLocalInterface below. Otherwise local
         * objects are never matched and always get wrapped.
         */
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Converte um IBinder para ObjectWrapper, mantendo a lógica clássica de AIDL.
         * Se o binder já envolver um OBJETO LOCAL, ele será retornado diretamente.
         * Caso contrário, retorna um proxy remoto.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface(
                "com.google.android.gms.dynamic.IObjectWrapper");

            if (local instanceof ObjectWrapper) {
                return (ObjectWrapper) local;
            }

            // A remote binder, or a local object of another type, is wrapped in ObjectWrapperProxy.
            return new ObjectWrapperProxy(binder);
        }
    }
}
