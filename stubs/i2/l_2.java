package i2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;

/**
 * Stand-in for the billing library's service connection (see README). The store's service
 * protocol is not rebuilt, so a connection ends as "billing unavailable".
 */
public final class l_2 implements ServiceConnection {

    public final b_2 client;
    public final a_2 listener;

    public l_2(b_2 client, a_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 0;
        listener.a(m_2.b);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
    }
}
