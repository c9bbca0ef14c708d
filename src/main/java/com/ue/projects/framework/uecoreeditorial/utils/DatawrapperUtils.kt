/*
 * Builds the HTML snippet that embeds a Datawrapper chart by filling the chart id into two URL
 * templates read from the master configuration: a script source and a fallback image for when
 * scripts are off. If either template is missing or empty, the result is an empty string instead
 * of markup. When the app is in dark theme, a dark flag attribute is added to the script tag.
 */
package com.ue.projects.framework.uecoreeditorial.utils

import android.content.Context
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster

/**
 * Carga los scripts embebidos de los gráficos de datawrapper.
 */
object DatawrapperUtils {
    private const val KEY_JS_URL = "datawrapper_js"
    private const val KEY_IMAGE_URL = "datawrapper_image"

    fun getEmbedHtml(context: Context, graphId: String?): String {
        val chartId = graphId ?: ""
        // Each config value is used as a String.format pattern with the chart id as its only
        // argument.
        val graphUrl = UEMaster.getMaster(context)?.getConfigExtraParam(KEY_JS_URL)?.let { String.format(it, chartId) }
        val graphImageUrl = UEMaster.getMaster(context)?.getConfigExtraParam(KEY_IMAGE_URL)?.let { String.format(it, chartId) }

        return if (graphUrl.isNullOrEmpty() || graphImageUrl.isNullOrEmpty()) {
            ""
        } else {
            """
            <div style="min-height:442px; background: transparent">
              <script type="text/javascript" defer
                src="${graphUrl}"
                charset="utf-8"
                data-transparent="true"${if (Utils.isDarkTheme(context)) " data-dark=\"true\"" else ""}></script>
              <noscript>
                <img src="${graphImageUrl}" alt="" />
              </noscript>
            </div>
        """
            .trimIndent()
        }
    }
}
