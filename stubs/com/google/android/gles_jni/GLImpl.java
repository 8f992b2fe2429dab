/*
 * Renderer stand-in for the tests: an empty GLImpl in place of the native one, which EGL10's
 * constants would otherwise load and which cannot link under Robolectric.
 */
package com.google.android.gles_jni;

public class GLImpl {
}
