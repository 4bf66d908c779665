#include <jni.h>

// The key that MainActivity hands on as "qs" and getdataback.setd receives.
extern "C" JNIEXPORT jstring JNICALL
Java_com_j_ugcnetpoliticalscience_MainActivity_stringFromJNI(JNIEnv *env, jobject) {
    return env->NewStringUTF("k7");
}
