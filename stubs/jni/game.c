/*
 * Stand-in for the C++ game's native library (libMyGame.so), which is not part of this project.
 * It implements the two calls into the game that Game declares, and logs what the game was told
 * through android.util.Log under the tag "MyGame".
 */
#include <jni.h>
#include <stdio.h>

static void tellGame(JNIEnv *env, const char *what, jint value) {
    char text[64];
    snprintf(text, sizeof text, "%s %d", what, (int) value);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "MyGame"),
                                (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyGameOfferwallCoins(JNIEnv *env, jclass game, jint coins) {
    tellGame(env, "offerwall coins", coins);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyShowOurBigAd(JNIEnv *env, jclass game, jint type) {
    tellGame(env, "show our big ad", type);
}
