/*
 * 代替: ゲームのネイティブライブラリ (libgame.so)。C++ のゲーム本体はこのプロジェクトにないため、
 * TapJoyActivity.continueToGame が受け取った値を android.util.Log に出して返すだけ。
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_jp_co_velsavex_Detective4_TapJoyActivity_continueToGame(JNIEnv *env, jobject thiz, jboolean b)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"),
		(*env)->NewStringUTF(env, b ? "continueToGame:true" : "continueToGame:false"));
	return b ? 1 : 0;
}
