/*
 * The receiving side of IDownloadService over Binder. A subclass implements the seven operations.
 * onTransact maps each transaction code to one of them: it checks the interface token, reads the
 * single string argument for the task operations, calls the method, and writes a reply with no
 * exception and no payload. Codes it does not know go to Binder.onTransact.
 */
package com.torrovik.mobileguard.util.download;

public abstract class IDownloadService$Stub extends android.os.Binder implements com.torrovik.mobileguard.util.download.IDownloadService{
	public IDownloadService$Stub()
	{
		// Attaching under this descriptor lets a same-process queryLocalInterface call return this
		// object directly instead of a proxy.
		this.attachInterface(this, "com.torrovik.mobileguard.util.download.IDownloadService");
	}
	
	public android.os.IBinder asBinder(){
		return this;
	}
	
	@Override 
	public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException{
		switch (code)
		{
		// The interface query is answered with the descriptor string only.
		case INTERFACE_TRANSACTION:
		{
			reply.writeString("com.torrovik.mobileguard.util.download.IDownloadService");
			return true;
		}
		case TRANSACTION_startAll:
		{
			// enforceInterface checks the token the caller wrote first and throws
			// SecurityException on a mismatch, so the method is never called for a foreign
			// interface.
			data.enforceInterface("com.torrovik.mobileguard.util.download.IDownloadService");
			this.startAll();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_stopAll:
		{
			data.enforceInterface("com.torrovik.mobileguard.util.download.IDownloadService");
			this.stopAll();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_removeTask:
		{
			data.enforceInterface("com.torrovik.mobileguard.util.download.IDownloadService");
			java.lang.String _arg0;
			// The caller must write exactly one string after the token. A missing string reads as
			// null.
			_arg0 = data.readString();
			this.removeTask(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_addTask:
		{
			data.enforceInterface("com.torrovik.mobileguard.util.download.IDownloadService");
			java.lang.String _arg0;
			_arg0 = data.readString();
			this.addTask(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_pauseTask:
		{
			data.enforceInterface("com.torrovik.mobileguard.util.download.IDownloadService");
			java.lang.String _arg0;
			_arg0 = data.readString();
			this.pauseTask(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_resumeTask:
		{
			data.enforceInterface("com.torrovik.mobileguard.util.download.IDownloadService");
			java.lang.String _arg0;
			_arg0 = data.readString();
			this.resumeTask(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_deleteTask:
		{
			data.enforceInterface("com.torrovik.mobileguard.util.download.IDownloadService");
			java.lang.String _arg0;
			_arg0 = data.readString();
			this.deleteTask(_arg0);
			reply.writeNoException();
			return true;
		}
		}		
		// Unhandled codes, including the system ping and dump codes, go to the base Binder.
		return super.onTransact(code, data, reply, flags);
	}
	/**
	 * Codes are offsets from FIRST_CALL_TRANSACTION, for example deleteTask is
	 * FIRST_CALL_TRANSACTION + 1. The calling proxy must use the same numbering, which does not
	 * follow the interface's declaration order.
	 */
	static final int TRANSACTION_startAll = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_deleteTask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_addTask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_removeTask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_pauseTask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
	static final int TRANSACTION_resumeTask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
	static final int TRANSACTION_stopAll = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
}
