/*
 * Wraps the native apk-analy library, which is loaded once when the class initializes. Static
 * natives report library and virus database versions, run SQL with parameters, and clear native
 * data. No Java code here assigns the private result fields, so they stay null or false unless
 * native code sets them, for instance during analyApkFile. The getters only read those fields.
 * finalize calls destoryClean when an instance is collected.
 */
package com.torrovik.mobileguard.security.scaner;

public class ApkAnaly {

	public static final int FLAG_NO_METHOD = 0;
	public static final int FLAG_DIRECT_METHOD = 1;
	public static final int FLAG_VIRTUAL_METHOD = 2;

	private boolean inAppWhite = false;
	private boolean inResourceBlack = false;
	private boolean inClassBlack = false;
	private boolean inSignatureBlack = false;

	private String apkMd5sum;
	private String allAssetsFiles;
	private String allLibFiles;
	private String allResRawFiles;
	private String urls;
	private String phoneNumbers;
	private Cert[] allCerts;

	private String dexMd5sum;
	private String allClassNames;

	static {
		// If the library cannot be found, UnsatisfiedLinkError escapes class initialization, and
		// later uses of the class fail with NoClassDefFoundError.
		System.loadLibrary("apk-analy");
	}

	public static native String getLibVersion();
	
	public static native String getSignKeyMagic(String sign,int offset,int add);

	/**
	 * 获取病毒库版本
	 * 
	 * @param sqlPath
	 *            病毒库路径
	 * @return 病毒库的版本号
	 */
	public static native String getVirusDBVersion(String sqlPath);

	/**
	 * 清空APKANALY产生的数据
	 */
	public static native void destoryClean();

	/**
	 * 执行指定的sql命令，不返回结果。
	 * 
	 * @param sql
	 *            sql语句
	 * @param objects
	 *            sql参数
	 */
	public static native boolean execSqlWithoutResult(String sql,
			Object[] objects);

	public native void analyApkFile(String apkPath, String tmpDir,
			int findVirtualMethodNum);

	public String getApkAllAssetsFiles() {
		return allAssetsFiles;
	}

	public Cert[] getAllCertifications() {
		return allCerts;
	}

	public String getApkAllLibFiles() {
		return allLibFiles;
	}

	public String getApkAllResRawFiles() {
		return allResRawFiles;
	}

	public String getApkMd5sum() {
		return this.apkMd5sum;
	}

	/**
	 * Returns null instead of throwing when there are no certificates or id is outside 0 to
	 * length-1; with two certificates, ids 0 and 1 work and id 2 gives null.
	 */
	public Cert getCertification(int id) {
		if (allCerts == null || id < 0 || id >= allCerts.length)
			return null;

		return allCerts[id];
	}

	public String getDexAllClassNames() {

		return this.allClassNames;
	}

	@Override
	protected void finalize() {
		// destoryClean is static and takes no argument, so what it clears is not tied to this
		// particular instance.
		destoryClean();
	}

	public String getDexMd5sum() {

		return this.dexMd5sum;
	}

	public String getPhoneNumbers() {
		return phoneNumbers;
	}

	public String getUrls() {
		return urls;
	}

	public boolean inBlackList() {
		// Non-short-circuit OR of the three black flags: true if any one is set. The white flag is
		// not consulted, so an app can report both lists.
		return inResourceBlack | inClassBlack | inSignatureBlack;
	}

	public boolean inClassBlackList() {
		return inClassBlack;
	}

	public boolean inResourceBlackList() {

		return inResourceBlack;
	}

	public boolean inSignatureBlackList() {
		return inSignatureBlack;
	}

	public boolean inWhiteList() {

		return inAppWhite;
	}

}
