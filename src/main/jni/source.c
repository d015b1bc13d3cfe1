/*
 * The native library "source" of SplashPresenter. It hands the presenter the base URL of the
 * app's server: init() reads the Java system property supervr.server (a base URL ending in '/'),
 * and the host, the update path and the content path are all that base URL.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static char *base_url;

JNIEXPORT void JNICALL
Java_com_prinonix_supervr_view_activities_splash_SplashPresenter_init(JNIEnv *env, jobject self) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get_property,
            (*env)->NewStringUTF(env, "supervr.server"));
    free(base_url);
    base_url = NULL;
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        base_url = strdup(chars);
        (*env)->ReleaseStringUTFChars(env, value, chars);
    }
}

static jstring base(JNIEnv *env) {
    return base_url == NULL ? NULL : (*env)->NewStringUTF(env, base_url);
}

JNIEXPORT jstring JNICALL
Java_com_prinonix_supervr_view_activities_splash_SplashPresenter_getHost(JNIEnv *env, jobject self) {
    return base(env);
}

JNIEXPORT jstring JNICALL
Java_com_prinonix_supervr_view_activities_splash_SplashPresenter_getRemoteUpdatePath(JNIEnv *env, jobject self) {
    return base(env);
}

JNIEXPORT jstring JNICALL
Java_com_prinonix_supervr_view_activities_splash_SplashPresenter_getRemoteContentPath(JNIEnv *env, jobject self) {
    return base(env);
}
