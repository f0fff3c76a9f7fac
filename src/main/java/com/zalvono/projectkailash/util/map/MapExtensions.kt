/*
 * Copies a raw style resource into the app cache and points a Baidu TextureMapView at that file,
 * and converts MapLatLng values into Baidu LatLng.
 */
package com.zalvono.projectkailash.util.map

import android.content.Context
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.zalvono.sylib.util.IOUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object MapExtensions {

    fun TextureMapView.setMapStyle(context: Context, mapStyleRes: Int) {
        val tempFile = File(context.cacheDir, "baidu.sty")
        val inputStream = context.resources.openRawResource(mapStyleRes)
        var fileOutputStream: FileOutputStream? = null
        try {
            // The buffer is sized from what the stream reports as available.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            // Any previous copy is removed so the file holds only this resource's bytes.
            if (tempFile.exists()) {
                tempFile.delete()
            }
            tempFile.createNewFile()
            fileOutputStream = FileOutputStream(tempFile)
            fileOutputStream.write(buffer)
            setMapCustomStylePath(tempFile.path)
            setMapCustomStyleEnable(true)
        } catch (e: IOException) {
            // An I/O failure skips enabling the style; finally still closes both streams.
            return
        } finally {
            IOUtils.closeSilently(inputStream)
            IOUtils.closeSilently(fileOutputStream)
        }
    }

    fun MapLatLng.toLatLng() = LatLng(latitude, longitude)
}
