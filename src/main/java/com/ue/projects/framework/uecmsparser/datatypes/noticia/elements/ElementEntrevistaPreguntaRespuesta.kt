package com.ue.projects.framework.uecmsparser.datatypes.noticia.elements

/**
 * A question and its answer in an interview.
 */
open class ElementEntrevistaPreguntaRespuesta(
    var question: String? = null,
    var answer: String? = null
) : ParagraphElement()
