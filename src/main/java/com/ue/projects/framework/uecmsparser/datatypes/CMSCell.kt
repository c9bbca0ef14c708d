package com.ue.projects.framework.uecmsparser.datatypes

/**
 * A cell of a CMS item's detail: each part of an article (a paragraph element, a rating, a list of
 * tags...) is one cell, and the detail adapters pick the holder for a cell from its class.
 */
open class CMSCell
