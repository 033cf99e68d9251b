/*
 * Holds one signing certificate's raw bytes together with its md5, sha1 and magic strings. All
 * four are set once in the constructor and read back through getters. ApkAnaly hands these out
 * singly or as an array.
 */
package com.torrovik.mobileguard.security.scaner;

/**
 * 单个证书类
 */
public class Cert {
	private String md5sum;
	private byte[] cert;
	private String sha1;
	private String magic;

	public Cert(byte[] cert, String md5sum, String sha1, String magic) {
		this.cert = cert;
		this.md5sum = md5sum;
		this.sha1 = sha1;
		this.magic = magic;
	}

	/**
	 * Returns the stored byte array itself, so a caller that edits it changes this Cert.
	 */
	public byte[] getCert() {
		return cert;
	}

	public String getMagic() {
		return magic;
	}

	public String getMd5sum() {
		return this.md5sum;
	}

	public String getSha1() {
		return this.sha1;
	}
}
