/* The native library "winprize" that CF_AppController loads. The Java code declares no native method,
   so it holds only the load hook. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
