// Stand-in for JPush (cn.jpush.android.service.JCommonService, push SDK; served, but it needs its push servers, out of reach here): the push service an app extends; binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
