/*
 * Argument wraps all sections in one Serializable list, so toBundle can store them as a single
 * bundle entry.
 */
package com.zalvono.sylibx.applog.ui.interfaces

import com.zalvono.sylibx.applog.ui.data.InfoSection
import java.io.Serializable

/**
 * What shows the info sections: they travel to it as an [Argument] in its extras.
 */
interface IInfoSectionHolder {

    fun getInfoSections(): List<InfoSection>

    class Argument : Serializable {
        val infoList: ArrayList<InfoSection> = ArrayList()
    }
}
