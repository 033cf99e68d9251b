/*
 * Stand-in for the vendor's native virus engine libapk-analy (loaded by
 * com.torrovik.mobileguard.security.scaner.ApkAnaly). It analyses the APK it is given and fills
 * ApkAnaly's fields: the APK's MD5, its asset/lib/res-raw entries, the class names of its dex,
 * its signing certificates, and the black-list flags looked up in VirusCheck.db (black_res,
 * black_cls, black_sig). Reading the zip, the certificates and SQLite is done by the Java class
 * stubs/java/.../scaner/ApkAnalyEngine, which this code calls; the field writing happens here.
 */
#include <jni.h>

#define ENGINE "com/torrovik/mobileguard/security/scaner/ApkAnalyEngine"

static jclass engine(JNIEnv *env)
{
	return (*env)->FindClass(env, ENGINE);
}

/* Calls a static String method of the engine; NULL (exception cleared) on failure. */
static jobject call(JNIEnv *env, const char *name, const char *sig, jstring a, jstring b)
{
	jclass cls = engine(env);
	if (cls == NULL)
		return NULL;
	jmethodID m = (*env)->GetStaticMethodID(env, cls, name, sig);
	if (m == NULL)
		return NULL;
	jobject r = b == NULL ? (*env)->CallStaticObjectMethod(env, cls, m, a)
			      : (*env)->CallStaticObjectMethod(env, cls, m, a, b);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
		return NULL;
	}
	return r;
}

static jboolean listed(JNIEnv *env, jstring db, const char *table, const char *column, jobject values)
{
	jclass cls = engine(env);
	if (cls == NULL || values == NULL)
		return JNI_FALSE;
	jmethodID m = (*env)->GetStaticMethodID(env, cls, "listed",
		"(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z");
	jboolean r = (*env)->CallStaticBooleanMethod(env, cls, m, db,
		(*env)->NewStringUTF(env, table), (*env)->NewStringUTF(env, column), values);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
		return JNI_FALSE;
	}
	return r;
}

static void set(JNIEnv *env, jobject self, const char *field, const char *sig, jobject value)
{
	jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), field, sig);
	(*env)->SetObjectField(env, self, f, value);
}

static void flag(JNIEnv *env, jobject self, const char *field, jboolean value)
{
	jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), field, "Z");
	(*env)->SetBooleanField(env, self, f, value);
}

#define STR "Ljava/lang/String;"

JNIEXPORT void JNICALL Java_com_torrovik_mobileguard_security_scaner_ApkAnaly_analyApkFile(
	JNIEnv *env, jobject self, jstring apkPath, jstring dbPath, jint findVirtualMethodNum)
{
	const char *s1 = "(" STR ")" STR, *s2 = "(" STR STR ")" STR;
	jobject md5 = call(env, "fileMd5", s1, apkPath, NULL);
	jobject assets = call(env, "entries", s2, apkPath, (*env)->NewStringUTF(env, "assets/"));
	jobject libs = call(env, "entries", s2, apkPath, (*env)->NewStringUTF(env, "lib/"));
	jobject raw = call(env, "entries", s2, apkPath, (*env)->NewStringUTF(env, "res/raw/"));
	jobject classes = call(env, "classNames", s1, apkPath, NULL);
	jobject certs = call(env, "certs", "(" STR ")[Lcom/torrovik/mobileguard/security/scaner/Cert;", apkPath, NULL);

	set(env, self, "apkMd5sum", STR, md5);
	set(env, self, "allAssetsFiles", STR, assets);
	set(env, self, "allLibFiles", STR, libs);
	set(env, self, "allResRawFiles", STR, raw);
	set(env, self, "allClassNames", STR, classes);
	set(env, self, "allCerts", "[Lcom/torrovik/mobileguard/security/scaner/Cert;", certs);

	/* the resource black list is checked against every asset, lib and raw entry */
	jboolean res = listed(env, dbPath, "black_res", "black_resource", assets)
		|| listed(env, dbPath, "black_res", "black_resource", libs)
		|| listed(env, dbPath, "black_res", "black_resource", raw);
	flag(env, self, "inResourceBlack", res);
	flag(env, self, "inClassBlack", listed(env, dbPath, "black_cls", "black_class", classes));

	jboolean sig = JNI_FALSE;
	if (certs != NULL) {
		jsize n = (*env)->GetArrayLength(env, certs);
		jclass certClass = (*env)->FindClass(env, "com/torrovik/mobileguard/security/scaner/Cert");
		jmethodID getMagic = (*env)->GetMethodID(env, certClass, "getMagic", "()" STR);
		for (jsize i = 0; i < n && !sig; i++) {
			jobject cert = (*env)->GetObjectArrayElement(env, certs, i);
			sig = listed(env, dbPath, "black_sig", "black_magic",
				(*env)->CallObjectMethod(env, cert, getMagic));
		}
	}
	flag(env, self, "inSignatureBlack", sig);
}

JNIEXPORT jstring JNICALL Java_com_torrovik_mobileguard_security_scaner_ApkAnaly_getVirusDBVersion(
	JNIEnv *env, jclass cls, jstring dbPath)
{
	return call(env, "version", "(" STR ")" STR, dbPath, NULL);
}

JNIEXPORT jboolean JNICALL Java_com_torrovik_mobileguard_security_scaner_ApkAnaly_execSqlWithoutResult(
	JNIEnv *env, jclass cls, jstring dbPath, jobjectArray statements)
{
	jclass e = engine(env);
	if (e == NULL)
		return JNI_FALSE;
	jmethodID m = (*env)->GetStaticMethodID(env, e, "exec", "(" STR "[Ljava/lang/Object;)Z");
	jboolean r = (*env)->CallStaticBooleanMethod(env, e, m, dbPath, statements);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
		return JNI_FALSE;
	}
	return r;
}

/* The stand-in keeps no state between analyses, so there is nothing to clean. */
JNIEXPORT void JNICALL Java_com_torrovik_mobileguard_security_scaner_ApkAnaly_destoryClean(
	JNIEnv *env, jclass cls)
{
}
