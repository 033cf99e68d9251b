package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.torrovik.mobileguard.tmsecure.common.ISDKClient;
import com.torrovik.mobileguard.tmsecure.common.SDKClient;
import com.torrovik.mobileguard.tmsecure.common.TMSApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SmsService manager
 */
final class SmsServiceManager {
    
    /**
     * Permission for sending/receiving SMS
     */
    private final static String RECEIVE_SMS_PERMISSION = "com.torrovik.mobileguard.tmsecure.permission.RECEIVE_SMS";
    
    /**
     * Intent action to be used to access for SMS service
     */
    private final static String SMS_RECEIVED_ACTION = "com.torrovik.mobileguard.tmsecure.action.SMS_RECEIVED";
    
    /**
     * Singleton instance
     */
    private static volatile SmsServiceManager instance;
    
    /**
     * Application context
     */
    Context context;
    
    /**
     * Whether the sms service is available
     */
    private boolean available;
    
    /**
     * List of packages which is not allowed to be interacted with.
     */
    private ArrayList<String> packages = new ArrayList<String>();
    
    /**
     * Thread looper
     */
    private Looper looper;
    
    /**
     * Handler
     */
    private Handler handler;
    
    /**
     * Client instances
     */
    ConcurrentHashMap<String, ISDKClient> clients = new ConcurrentHashMap<String, ISDKClient>();
    
    /**
     * Constructor, initialize the SMS service permission check.
     * 
     * @param context
     */
    private SmsServiceManager(Context context) {
        this.context = context;
        // The handler thread starts only when all manifest checks pass. Otherwise handler stays
        // null, and bindClient is reached only through getClients, which also requires available.
        available = checkPermissions();
        if (available) {
            HandlerThread thread = new HandlerThread(SmsServiceManager.class.getName());
            thread.start();
            looper = thread.getLooper();
            handler = new Handler(looper);
        }
    }
    
    /**
     * @return singleton instance
     */
    public static SmsServiceManager getInstance() {
        // Double-checked locking relies on instance being volatile. The context is taken from
        // TMSApplication on the first call only.
        if (null == instance) {
            synchronized (SmsServiceManager.class) {
                if (null == instance) {
                    instance = new SmsServiceManager(TMSApplication.getApplicaionContext());
                }
            }
        }
        return instance;
    }
    
    /**
     * Add a package name into blacklist
     * 
     * @param pkgName
     */
    public final void addPackage(final String pkgName) {
        // Duplicates are ignored, so a single removePackage call takes a name off the list.
        if (!packages.contains(pkgName)) {
            packages.add(pkgName);
        }
    }
    
    /**
     * @return all service client
     */
    public final ArrayList<ISDKClient> getClients() {
        ArrayList<ISDKClient> clientList = new ArrayList<ISDKClient>();
        // should be called by process who has the exported permission.
        if (available) {
            Intent intent = new Intent(SMS_RECEIVED_ACTION);
            // Lists every service in any package that answers SMS_RECEIVED_ACTION, including
            // services of this package.
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
            List<String> duplicated = new ArrayList<String>();
            for (ResolveInfo info : services) {
                ServiceInfo sInfo = info.serviceInfo;
                String pkgName = sInfo.packageName;
                // should not call multiple services in one process.
                if (!duplicated.contains(pkgName)) {
                    if (isValidService(sInfo)) {
                        duplicated.add(pkgName);
                        ISDKClient client = null;
                        // This package is served by the local SDKClient without binding.
                        if (pkgName.equals(context.getPackageName())) {
                            // use the local client for the own package.
                            client = SDKClient.getInstance();
                        } else {
                            // other packages are called through the remote proxy.
                            client = bindClient(sInfo);
                        }
                        // bindClient returns null when no connection arrived within its wait; such
                        // services are left out.
                        if (null != client) {
                            clientList.add(client);
                        }
                    }
                }
            }
        }
        return clientList;
    }
    
    /**
     * Remove a package from blacklist.
     * 
     * @param pkgName
     */
    public final void removePackage(final String pkgName) {
        if (packages.contains(pkgName)) {
            packages.remove(pkgName);
        }
    }
    
    /**
     * @return the number of available services.
     */
    public final int countServices() {
        // Unlike getClients, this counts every valid service, even several in one package, and
        // this package itself. When this package is not available it reports 1.
        int size = 0;
        // if I am available, count every valid service.
        if (available) {
            Intent intent = new Intent(SMS_RECEIVED_ACTION);
            List<ResolveInfo> infos = context.getPackageManager().queryIntentServices(intent, 0);
            for (ResolveInfo info : infos) {
                ServiceInfo sInfo = info.serviceInfo;
                if (isValidService(sInfo))
                    size++;
            }
        } else {
            // should add myself to the service when i am not available.
            size++;
        }
        return size;
    }
    
    /**
     * @param sInfo
     * @return whether the service is the valid.
     */
    private boolean isValidService(ServiceInfo sInfo) {
        boolean isValid = false;
        if (sInfo != null) {
            if (!packages.contains(sInfo.packageName)) {
                // Valid only when the package is not listed, the service is guarded by exactly
                // RECEIVE_SMS_PERMISSION and it is exported.
                if (sInfo.permission != null && sInfo.permission.equals(RECEIVE_SMS_PERMISSION) && sInfo.exported) {
                    isValid = true;
                }
            }
        }
        return isValid;
    }
    
    /**
     * Binds the remote client of the given service, or returns the cached one.
     * 
     * @param sInfo
     * @return a remote client
     */
    private ISDKClient bindClient(ServiceInfo sInfo) {
        // One cached proxy per package name, filled by ClientServiceConnection on connect and
        // removed on disconnect.
        ISDKClient client = clients.get(sInfo.packageName);
        // whether the client has been initialized
        if (client == null) {
            Intent intent = new Intent();
            intent.setClassName(sInfo.packageName, sInfo.name);
            // A fresh lock per bind, shared only with this connection object.
            final Object lock = new Object();
            ServiceConnector connect = new ClientServiceConnection(this, sInfo, lock);
            // bind the service on the handler thread.
            handler.post(new BindServiceTask(this, intent, connect));
            // lock current thread and wait binding completed.
            synchronized (lock) {
                // Waits at most 5000 ms. If no connection arrives in time, or the wait is
                // interrupted, connect.client is still null and null is returned.
                try {
                    // wait at most 5 second for service connected
                    lock.wait(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
            // retrieve the remote service proxy instance
            client = connect.client;
        }
        return client;
    }
    
    /**
     * Check whether the permission and service for the SMS service are configured in the manifest.
     * 
     * @return checking result
     */
    private boolean checkPermissions() {
        // Available only when this package requests RECEIVE_SMS_PERMISSION, declares it itself,
        // and has an exported service guarded by it. An unknown package name gives false.
        boolean isAvailable = false;
        boolean receiveSmsPermission = false;
        boolean declaredPermission = false;
        boolean receiveSmsService = false;
        
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES
                            | PackageManager.GET_PERMISSIONS);
            
            // check for requested RECEIVE_SMS permission
            String[] permissions = info.requestedPermissions;
            if (permissions != null) {
                for (String permission : permissions) {
                    if (permission.equals(RECEIVE_SMS_PERMISSION)) {
                        receiveSmsPermission = true;
                        break;
                    }
                }
            }
            
            // check for permission declaration
            PermissionInfo[] selfPermissions = info.permissions;
            if (selfPermissions != null) {
                for (PermissionInfo selfPermission : selfPermissions) {
                    if (selfPermission.name.equals(RECEIVE_SMS_PERMISSION)) {
                        declaredPermission = true;
                        break;
                    }
                }
            }
            
            // check for proper service declaration
            ServiceInfo[] services = info.services;
            if (services != null) {
                for (ServiceInfo service : services) {
                    if (service.permission != null && service.permission.equals(RECEIVE_SMS_PERMISSION)
                            && service.exported) {
                        receiveSmsService = true;
                        break;
                    }
                }
            }
            
            // Non-short-circuit & on booleans gives the same result as && here.
            isAvailable = receiveSmsPermission & declaredPermission & receiveSmsService;
            
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isAvailable;
    }
    
}
