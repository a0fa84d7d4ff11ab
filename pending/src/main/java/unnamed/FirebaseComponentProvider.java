package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class FirebaseComponentProvider implements Provider {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public FirebaseComponentProvider(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                return ComponentRuntime.a((ComponentRuntime) obj2, (Component) obj);
            case 1:
                return DefaultHeartBeatController.b((Context) obj2, (String) obj);
            default:
                return FirebaseApp.b((FirebaseApp) obj2, (Context) obj);
        }
    }
}
