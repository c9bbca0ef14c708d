package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage

/**
 * An image of an album embedded in the body.
 */
open class ElementAlbum(
    var position: Int = 0,
    var multimediaImagen: MultimediaImage? = null,
    var description: String? = null
) : ParagraphElement() {

    /** An album image at its position (1-based) in the album. */
    constructor(multimediaImagen: MultimediaImage?, position: Int) : this(position, multimediaImagen, null)
}
