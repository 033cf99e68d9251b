/*
 * Keeps connectivity state in static fields and passes changes to registered listeners. register
 * attaches one shared receiver to the application context for the system connectivity action and a
 * custom action. onReceive sets isConnected and, when connected, classifies the active network as
 * CMNET, CMWAP, wifi or noneNet. It then calls notifyListeners, which calls onNetworkChange and
 * then either onConnected or onDisconnected on each listener. On wifi, if the automatic-update
 * preference is on and virusUpdating is false, it sets that flag and sends an ordered broadcast to
 * start a virus database update.
 */
package com.torrovik.mobileguard.util.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;

import unnamed.NetworkStateListener;
import unnamed.NetworkType;
import unnamed.NetworkUtil;
import unnamed.ObjectTracer;

public class TANetworkStateReceiver extends BroadcastReceiver {
   
    /**
     * The single shared receiver. onReceive also stores whichever instance is receiving.
     */
    private static BroadcastReceiver mReceiver = null; 
    private static Boolean isConnected = false;
    private static NetworkType networkType;
    private static ArrayList<NetworkStateListener> listeners = new ArrayList<NetworkStateListener>();
    public static boolean virusUpdating = false;
    /**
     * 通知已注册监听器
     */
    private static void notifyListeners(){
        // Each listener's exceptions are caught separately, so one failing listener does not stop
        // the rest from being notified.
        int len = listeners.size();
        for(int i=0; i<len; i++){
            NetworkStateListener listener = listeners.get(i);
            // addListener accepts null, so null entries are skipped here.
            if(null!=listener){
                try{
                    listener.onNetworkChange();
                    if(isConnected){
                        listener.onConnected(networkType);
                    }else{
                        listener.onDisconnected();
                    }
                }catch(Exception e){
                    Log.e("TANetworkStateReceiver", "network listener failed", e);
                }
            }
        }
    }
    
    /**
     * 注册网络监听接收器
     */
    public static void register(Context context){
        IntentFilter filter = new IntentFilter();
        filter.addAction("ta.android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // Registering on the application context ties the receiver to the application rather than
        // to the caller's lifetime.
        Context app = context.getApplicationContext();
        if(null==mReceiver){
            mReceiver = new TANetworkStateReceiver();
        }
        app.registerReceiver(mReceiver, filter);
    }

    /**
     * 注册监听器
     */
    public static void addListener(NetworkStateListener listener){
        if(null==TANetworkStateReceiver.listeners){
            TANetworkStateReceiver.listeners = new ArrayList<NetworkStateListener>();
        }
        TANetworkStateReceiver.listeners.add(listener);
    }

    /**
     * 移除监听器
     */
    public static void removeListener(NetworkStateListener listener){
        if (listeners != null)
        {
            // remove drops only the first entry equal to the argument, so a listener added twice
            // stays registered once.
            listeners.remove(listener);
        }
    }

    @Override
	public void onReceive(Context context, Intent intent) {
        try{
            TANetworkStateReceiver.mReceiver = this;
            // An intent without an action makes getAction() null. The resulting exception is
            // caught by the outer handler, so no listener is notified.
            if (intent.getAction().equalsIgnoreCase(
                    ConnectivityManager.CONNECTIVITY_ACTION)
                    || intent.getAction().equalsIgnoreCase(
                            "ta.android.net.conn.CONNECTIVITY_CHANGE")) {
            	ObjectTracer.traceEvent(this);
            	if (!NetworkUtil.isNetworkAvailable(context))
            	{
					ObjectTracer.traceEvent(this);
					isConnected = false; //没有可用网络 
				}
            	else
          	        {
						ObjectTracer.traceEvent(this);
						ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
						NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					    // The type stays noneNet when there is no active network info or when the
					    // type is neither mobile nor wifi.
					    NetworkType netWorkInfo = NetworkType.noneNet;
					if (networkInfo != null) {
		               	int netType = networkInfo.getType();
		                if (netType == ConnectivityManager.TYPE_MOBILE) {
						//判断是wap接入方式还是net接入方式
			                String extraNetInfo = networkInfo.getExtraInfo();
					        // On mobile, extra info equal to "cmnet" in any case gives CMNET.
					        // Anything else, including null, gives CMWAP.
					        if("cmnet".equalsIgnoreCase(extraNetInfo)){
					           	netWorkInfo = NetworkType.CMNET;
					        }else{
							   netWorkInfo =  NetworkType.CMWAP;
					        }				   
				         } else if (netType == ConnectivityManager.TYPE_WIFI) {
				                netWorkInfo = NetworkType.wifi;
						 }
					  } 
					  networkType = netWorkInfo;
			 	      // This is set to true even when the type stays noneNet.
			 	      isConnected = true;// 有可用网络
					  //只有支持WIFI自动升级病毒库时wifi网络并且不在升级中，才升级病毒库
					  boolean wifiUpdateSwitch = context.getSharedPreferences("mobileguard", Context.MODE_PRIVATE)
																.
																getBoolean("virus_automatic_updates_library", true);
					  // The preference defaults to true when unset. The flag is set before
					  // sending, so later wifi events skip the update while it stays set.
					  if(wifiUpdateSwitch && !virusUpdating && networkType == NetworkType.wifi){
					  virusUpdating = true;
					  Intent updateVirusdb = new Intent("wifi_update_virus_db_action");
					  context.sendOrderedBroadcast(updateVirusdb, null);
				   }
					 
         	 }
            // Listeners are notified for both connected and disconnected outcomes, but only for
            // the two handled actions.
            notifyListeners(); 
           }
      }catch(Exception e){
          Log.e("TANetworkStateReceiver", "network state handling failed", e);
      }
    }
}
