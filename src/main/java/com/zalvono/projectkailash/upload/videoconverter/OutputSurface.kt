/*
 * Receives decoded video frames and redraws them with GLES. The constructor builds a shader
 * program and an external texture through TextureRender, wraps that texture in a SurfaceTexture,
 * and exposes a Surface for the decoder to render into. Each arrival is signalled in
 * onFrameAvailable and handed over through frameAvailable under frameSyncObject. awaitNewImage
 * waits for that signal and latches the frame, and drawImage then draws it with the
 * SurfaceTexture's transform. There must be exactly one awaitNewImage per rendered frame, because
 * a second arrival before the first is consumed throws.
 */
package com.zalvono.projectkailash.upload.videoconverter

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.view.Surface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The decoder's output [Surface]: decoded frames arrive in an external GLES texture, and
 * [drawImage] draws the latest one into the EGL surface that is current, the encoder's input.
 * Made with the encoder's EGL context current.
 */
class OutputSurface : SurfaceTexture.OnFrameAvailableListener {

    /**
     * Null only after release. drawImage then draws nothing, and awaitNewImage skips the latch.
     */
    private var surfaceTexture: SurfaceTexture? = null
    /**
     * Handed to the decoder as its output. It is null after release.
     */
    var surface: Surface? = null
        private set
    /**
     * Lock and monitor for frameAvailable, shared by the thread delivering arrivals and the thread
     * waiting in awaitNewImage.
     */
    private val frameSyncObject = Object()
    /**
     * True between a frame's arrival and its consumption in awaitNewImage.
     */
    private var frameAvailable = false
    /**
     * Created first because SurfaceTexture needs the texture name that it generates.
     */
    private val textureRender = TextureRender()

    init {
        // Needs a current GL context, since it compiles the shaders and generates the texture
        // here.
        textureRender.surfaceCreated()
        surfaceTexture = SurfaceTexture(textureRender.textureId).also {
            // The listener is set before the Surface exists, so no decoded frame can arrive
            // unobserved.
            it.setOnFrameAvailableListener(this)
            surface = Surface(it)
        }
    }

    fun release() {
        surface?.release()
        surfaceTexture?.release()
        surface = null
        surfaceTexture = null
    }

    /**
     * Waits for the frame the decoder just rendered and latches it into the texture. Throws when
     * none arrives within the timeout.
     */
    fun awaitNewImage() {
        synchronized(frameSyncObject) {
            // One absolute deadline covers the whole wait, so spurious or repeated wakeups cannot
            // stretch it beyond TIMEOUT_MS.
            val deadline = System.currentTimeMillis() + TIMEOUT_MS
            while (!frameAvailable) {
                val waitMs = deadline - System.currentTimeMillis()
                if (waitMs <= 0) {
                    throw RuntimeException("Surface frame wait timed out")
                }
                // wait releases frameSyncObject, which lets onFrameAvailable set the flag.
                frameSyncObject.wait(waitMs)
            }
            // Cleared under the lock so the next arrival is not mistaken for this one.
            frameAvailable = false
        }
        textureRender.checkGlError("before updateTexImage")
        // updateTexImage copies the newest frame into the texture. It must run on the thread whose
        // current context owns that texture.
        surfaceTexture?.updateTexImage()
    }

    fun drawImage() {
        // Draws whichever frame was last latched; call awaitNewImage first to get a new one.
        surfaceTexture?.let { textureRender.drawFrame(it) }
    }

    override fun onFrameAvailable(st: SurfaceTexture) {
        synchronized(frameSyncObject) {
            if (frameAvailable) {
                // A frame arriving before awaitNewImage has consumed the previous one would
                // overwrite it, so this is treated as an error.
                throw RuntimeException("frameAvailable already set, frame could be dropped")
            }
            frameAvailable = true
            // notifyAll wakes the thread waiting in awaitNewImage.
            frameSyncObject.notifyAll()
        }
    }

    /**
     * Draws an external OES texture over the whole viewport with the SurfaceTexture's transform.
     */
    private class TextureRender {
        /**
         * A direct buffer in native byte order, so GL can read the vertex data. Its position is
         * reset to 0 after filling.
         */
        private val triangleVertices: FloatBuffer = ByteBuffer
            .allocateDirect(TRIANGLE_VERTICES_DATA.size * FLOAT_SIZE_BYTES)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .apply { put(TRIANGLE_VERTICES_DATA).position(0) }
        /**
         * Kept as the identity, so vertices pass straight through to clip space.
         */
        private val mvpMatrix = FloatArray(16)
        /**
         * Texture transform taken from the SurfaceTexture; it stays the identity until the first
         * draw.
         */
        private val stMatrix = FloatArray(16)
        private var program = 0
        /**
         * Replaced by the generated texture name in surfaceCreated.
         */
        var textureId = -12345
            private set
        private var uMVPMatrixHandle = 0
        private var uSTMatrixHandle = 0
        private var aPositionHandle = 0
        private var aTextureHandle = 0

        init {
            Matrix.setIdentityM(stMatrix, 0)
        }

        fun drawFrame(st: SurfaceTexture) {
            checkGlError("onDrawFrame start")
            // The transform can change from frame to frame, so it is read before every draw.
            st.getTransformMatrix(stMatrix)
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_COLOR_BUFFER_BIT)
            GLES20.glUseProgram(program)
            checkGlError("glUseProgram")
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            // Positions start at float 0 and UVs at float 3 of each 5-float vertex, both with a
            // 20-byte stride.
            triangleVertices.position(TRIANGLE_VERTICES_DATA_POS_OFFSET)
            GLES20.glVertexAttribPointer(aPositionHandle, 3, GLES20.GL_FLOAT, false, TRIANGLE_VERTICES_DATA_STRIDE_BYTES, triangleVertices)
            GLES20.glEnableVertexAttribArray(aPositionHandle)
            triangleVertices.position(TRIANGLE_VERTICES_DATA_UV_OFFSET)
            GLES20.glVertexAttribPointer(aTextureHandle, 2, GLES20.GL_FLOAT, false, TRIANGLE_VERTICES_DATA_STRIDE_BYTES, triangleVertices)
            GLES20.glEnableVertexAttribArray(aTextureHandle)
            Matrix.setIdentityM(mvpMatrix, 0)
            GLES20.glUniformMatrix4fv(uMVPMatrixHandle, 1, false, mvpMatrix, 0)
            GLES20.glUniformMatrix4fv(uSTMatrixHandle, 1, false, stMatrix, 0)
            // Four vertices drawn as a strip make two triangles spanning -1 to 1 in both axes, the
            // whole viewport.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            checkGlError("glDrawArrays")
            // Blocks until GL has carried out the draw before returning.
            GLES20.glFinish()
        }

        fun surfaceCreated() {
            // A result of 0 means a shader failed to compile or the program failed to link.
            program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER)
            if (program == 0) {
                throw RuntimeException("failed creating program")
            }
            // These names must match the identifiers in the shader sources.
            aPositionHandle = GLES20.glGetAttribLocation(program, "aPosition")
            aTextureHandle = GLES20.glGetAttribLocation(program, "aTextureCoord")
            uMVPMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix")
            uSTMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix")

            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            textureId = textures[0]
            // The texture is bound as external OES, the target a SurfaceTexture fills.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            checkGlError("glTexParameter")
        }

        private fun loadShader(shaderType: Int, source: String): Int {
            val shader = GLES20.glCreateShader(shaderType)
            checkGlError("glCreateShader type=$shaderType")
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val compiled = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
            // A failed compile deletes the shader and returns 0, the value that createProgram
            // checks.
            if (compiled[0] == 0) {
                GLES20.glDeleteShader(shader)
                return 0
            }
            return shader
        }

        private fun createProgram(vertexSource: String, fragmentSource: String): Int {
            val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
            // Returns 0 as soon as either shader fails, before any program is created.
            if (vertexShader == 0) return 0
            val pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
            if (pixelShader == 0) return 0
            val program = GLES20.glCreateProgram()
            checkGlError("glCreateProgram")
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, pixelShader)
            GLES20.glLinkProgram(program)
            val linkStatus = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
            // A link failure deletes the program and returns 0.
            if (linkStatus[0] != GLES20.GL_TRUE) {
                GLES20.glDeleteProgram(program)
                return 0
            }
            return program
        }

        fun checkGlError(op: String) {
            val error = GLES20.glGetError()
            if (error != GLES20.GL_NO_ERROR) {
                // The GL error code is shown in decimal.
                throw RuntimeException("$op: glError $error")
            }
        }

        companion object {
            private const val FLOAT_SIZE_BYTES = 4
            private const val TRIANGLE_VERTICES_DATA_STRIDE_BYTES = 5 * FLOAT_SIZE_BYTES
            private const val TRIANGLE_VERTICES_DATA_POS_OFFSET = 0
            /**
             * Counted in floats, not bytes, as FloatBuffer.position expects.
             */
            private const val TRIANGLE_VERTICES_DATA_UV_OFFSET = 3
            private val TRIANGLE_VERTICES_DATA = floatArrayOf(
                // X, Y, Z, U, V
                -1.0f, -1.0f, 0f, 0f, 0f,
                1.0f, -1.0f, 0f, 1f, 0f,
                -1.0f, 1.0f, 0f, 0f, 1f,
                1.0f, 1.0f, 0f, 1f, 1f,
            )
            /**
             * uSTMatrix maps the quad's UVs into the SurfaceTexture's region and orientation.
             */
            private const val VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n" +
                "uniform mat4 uSTMatrix;\n" +
                "attribute vec4 aPosition;\n" +
                "attribute vec4 aTextureCoord;\n" +
                "varying vec2 vTextureCoord;\n" +
                "void main() {\n" +
                "  gl_Position = uMVPMatrix * aPosition;\n" +
                "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
                "}\n"
            /**
             * The external-image extension is required to sample the OES texture through
             * samplerExternalOES.
             */
            private const val FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "void main() {\n" +
                "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                "}\n"
        }
    }

    companion object {
        /**
         * How long awaitNewImage waits for a frame before throwing.
         */
        private const val TIMEOUT_MS = 2500L
    }
}
