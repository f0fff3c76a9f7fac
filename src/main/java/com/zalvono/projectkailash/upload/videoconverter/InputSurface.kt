/*
 * Sets up EGL for drawing into an encoder's input Surface. The constructor rejects a null Surface,
 * then builds the display, context and window surface in eglSetup, throwing on any failure. A
 * caller makes the context current on its drawing thread and draws with GLES. It then stamps the
 * frame with setPresentationTime and calls swapBuffers to hand the frame to the encoder. release
 * tears everything down and also releases the Surface passed in, so this class owns it.
 */
package com.zalvono.projectkailash.upload.videoconverter

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface

/**
 * Holds the EGL display, context and window surface that render into the encoder's input
 * [Surface], so decoded frames drawn with GLES reach the encoder.
 */
class InputSurface(private var surface: Surface?) {

    private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

    init {
        // Fails with IllegalArgumentException before any EGL call when no Surface is given.
        requireNotNull(surface) { "surface is null" }
        eglSetup()
    }

    private fun eglSetup() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw RuntimeException("unable to get EGL14 display")
        }
        val version = IntArray(2)
        // version receives the major number at index 0 and the minor at index 1. On failure the
        // display is reset, so release skips the EGL teardown.
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            eglDisplay = EGL14.EGL_NO_DISPLAY
            throw RuntimeException("unable to initialize EGL14")
        }

        // A config that GLES 2 can render with and that the encoder surface can record.
        val attribList = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE
        )
        // Only one matching config is asked for, and configs[0] is used for both the context and
        // the surface.
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        if (!EGL14.eglChooseConfig(eglDisplay, attribList, 0, configs, 0, configs.size, numConfigs, 0)) {
            throw RuntimeException("unable to find RGB888+recordable ES2 EGL config")
        }

        val contextAttribs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
        // A client version of 2 makes a GLES 2 context, matching the ES2 renderable bit in the
        // config. It shares with no other context.
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0)
        checkEglError("eglCreateContext")

        val surfaceAttribs = intArrayOf(EGL14.EGL_NONE)
        // The window surface wraps the encoder's Surface, so each swap feeds a frame to the
        // encoder.
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surface, surfaceAttribs, 0)
        checkEglError("eglCreateWindowSurface")
    }

    /**
     * Discards all resources held by this class, notably the EGL context, and releases the
     * Surface that was passed in.
     */
    fun release() {
        // Unbinds before destroying the surface and context, then terminates the display. Once the
        // fields are reset, a second call does no EGL work.
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(eglDisplay, eglSurface)
            EGL14.eglDestroyContext(eglDisplay, eglContext)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(eglDisplay)
        }
        surface?.release()
        eglDisplay = EGL14.EGL_NO_DISPLAY
        eglContext = EGL14.EGL_NO_CONTEXT
        eglSurface = EGL14.EGL_NO_SURFACE
        surface = null
    }

    fun makeCurrent() {
        // Binds the same surface for drawing and reading on the calling thread. This fails while
        // another thread still has the context current.
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    /**
     * Releases the context from the calling thread, so another thread can make it current.
     */
    fun makeUnCurrent() {
        if (!EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    /**
     * Submits the drawn frame to the encoder.
     */
    fun swapBuffers(): Boolean = EGL14.eglSwapBuffers(eglDisplay, eglSurface)

    /**
     * Sends the presentation time stamp, in nanoseconds, of the next frame to EGL.
     */
    fun setPresentationTime(nsecs: Long) {
        // Stamps the frame that the next swapBuffers submits, so it must be called before that
        // swap.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, nsecs)
    }

    private fun checkEglError(msg: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) {
            // The EGL error code is shown in hex.
            throw RuntimeException(msg + ": EGL error: 0x" + Integer.toHexString(error))
        }
    }

    companion object {
        /**
         * Attribute key of the Android recordable extension, used in the config attribute list.
         */
        private const val EGL_RECORDABLE_ANDROID = 0x3142
    }
}
