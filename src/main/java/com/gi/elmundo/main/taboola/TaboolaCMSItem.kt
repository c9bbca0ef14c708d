/*
 * Carries the Taboola settings that come from the CMS as a CMSCell. Every property is nullable and
 * stays null when it is not set.
 */
package com.gi.elmundo.main.taboola

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell

class TaboolaCMSItem(
	// props from CMS
	var isEnable: Boolean? = null,
	var publisherID: String? = null,
	var pageType: String? = null,
	var mode: String? = null,
	var modeSubscriber: String? = null,
	var placement: String? = null,
	var placementSubscriber: String? = null,
	var pageUrl: String? = null
) : CMSCell()
