/*
 * Binds the terminal's service package, hands the resulting INeptune to AidlManager, and registers
 * the app with a UserInfo built from its package data. Only after that does it expose a Neptune
 * through getService. getInstance keeps one shared instance and starts the bind, and register and
 * unRegister can be called again later to bind and unbind.
 */
package com.pax.ippi.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.pax.ipp.service.aidl.ApiLevel;
import com.pax.ipp.service.aidl.INeptune;
import com.pax.ipp.service.aidl.UserInfo;
import com.pax.ippi.dal.interfaces.INeptuneUser;
import com.pax.utils.log;

/**
 * Binds the terminal's service for the app and registers the app with it. The connection arrives
 * asynchronously: getService gives null until then.
 */
public class NeptuneUser implements INeptuneUser {
    /**
     * bindService targets this package, with the INeptune class name as the intent action.
     */
    private static final String SERVICE_PACKAGE = "com.pax.ipp.service";

    private static Context appContext = null;
    private static NeptuneUser instance = null;

    private INeptune neptune = null;
    private Neptune service = null;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // AidlManager gets the interface before register runs, and service is set last, so
            // getService stays null until registration has been tried.
            neptune = INeptune.Stub.asInterface(binder);
            AidlManager.getInstance().setIpps(neptune);
            try {
                neptune.register(userInfo());
            } catch (RemoteException e) {
                log.e(e);
            }
            service = new Neptune(appContext);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // neptune is kept, so a later unRegister still tries the remote call.
            service = null;
        }
    };

    /**
     * The first call keeps the application context and binds the service.
     */
    public static synchronized NeptuneUser getInstance(Context context) {
        // Later calls return the same instance and ignore the context they pass.
        if (instance == null) {
            appContext = context.getApplicationContext();
            instance = new NeptuneUser();
            instance.register();
        }
        return instance;
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    private NeptuneUser() {
    }

    @Override
    public Neptune getService() {
        return service;
    }

    @Override
    public void register() {
        Intent intent = new Intent(INeptune.class.getName());
        intent.setPackage(SERVICE_PACKAGE);
        appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void unRegister() {
        try {
            // neptune is null when the service never connected, and the unbind still runs in that
            // case.
            if (neptune != null) {
                neptune.unRegister(userInfo());
            }
        } catch (RemoteException e) {
            log.e(e);
        }
        appContext.unbindService(connection);
        service = null;
    }

    private UserInfo userInfo() {
        UserInfo info = new UserInfo();
        String packageName = appContext.getPackageName();
        info.setApplicationName(packageName);
        try {
            // If the package lookup fails, the version stays unset and registration goes on.
            info.setAppVersion(appContext.getPackageManager().getPackageInfo(packageName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            log.e(e);
        }
        info.setApiLevel(ApiLevel.getLevel());
        info.setApiVersion(ApiLevel.getVer());
        return info;
    }
}
