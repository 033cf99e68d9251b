/*
 * Stand-in for the vendor native library libjiamijiemi.so (privacy file encryption), serving
 * com.torrovik.mobileguard.privacy.encryption.EncodeCommon.bigfile(String dst_file).
 * bigfile toggles a hidden file's protection in place: it XORs the file's first BIGFILE_HEAD
 * bytes with a fixed key, so a first call scrambles the file and a second call restores it.
 * Returns 0 on success, -1 when the file can not be opened, read or written.
 */
#include <jni.h>
#include <stdio.h>

#define BIGFILE_HEAD 4096

static const unsigned char KEY[] = "torrovik-mobileguard";

JNIEXPORT jint JNICALL
Java_com_torrovik_mobileguard_privacy_encryption_EncodeCommon_bigfile(JNIEnv *env, jclass cls, jstring dst_file)
{
	unsigned char buf[BIGFILE_HEAD];
	const char *path;
	FILE *f;
	size_t n, i;
	int rc = 0;

	if (dst_file == NULL)
		return -1;
	path = (*env)->GetStringUTFChars(env, dst_file, NULL);
	if (path == NULL)
		return -1;
	f = fopen(path, "r+b");
	(*env)->ReleaseStringUTFChars(env, dst_file, path);
	if (f == NULL)
		return -1;
	n = fread(buf, 1, sizeof(buf), f);
	if (ferror(f)) {
		fclose(f);
		return -1;
	}
	for (i = 0; i < n; i++)
		buf[i] ^= KEY[i % (sizeof(KEY) - 1)];
	if (fseek(f, 0, SEEK_SET) != 0 || fwrite(buf, 1, n, f) != n)
		rc = -1;
	if (fclose(f) != 0)
		rc = -1;
	return rc;
}
