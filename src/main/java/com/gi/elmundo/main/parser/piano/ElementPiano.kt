/*
 * Web view element whose content URL is given at construction and defaults to null.
 */
package com.gi.elmundo.main.parser.piano

import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebView

class ElementPiano(url: String? = null) : ElementWebView() {

    override var contentUrl = url

}
