/*
 * Stand-in for the support library's Fragment type: ARouter's route compiler (arouter-compiler
 * 1.5.2, run by kapt) looks this type up by name and fails when it is missing. The app's
 * fragments are AndroidX fragments; nothing extends this class.
 */
package android.support.v4.app;

public class Fragment {
}
