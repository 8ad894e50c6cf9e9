/*
 * Stand-in for the SDK's native library, which cannot be had here.
 * It answers null to every code that HelperJNI hands it. The build
 * compiles it with gcc into target/stubs/lib.so, the file that
 * System.loadLibrary looks for under the name LibraryLoader is given.
 */
void *Java_com_telriren_android_shell_common_HelperJNI_o0Oo0OO00O0O000ooOO0(void *env, void *cls, int code, void *args) {
    return 0;
}
