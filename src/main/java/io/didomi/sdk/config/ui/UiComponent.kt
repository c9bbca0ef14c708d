package io.didomi.sdk.config.ui

import io.didomi.sdk.StyleValue
import kotlin.jvm.Transient
import unnamed.bjd
import unnamed.lw7
import unnamed.tx7

/**
 * Every concrete variant defaults id to "" and type to its own tag, so a no-argument instance
 * already reports the matching type. Only the two Default classes leave type empty.
 */
sealed class UiComponent {
    /**
     * This is declared nullable even though every variant overrides it with a non-null String, so
     * code holding a plain UiComponent still needs a null path.
     */
    abstract val id: String?
    abstract val type: String?
    abstract val options: StyleProvider?

    data class Heading(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "heading",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        // The empty companion gives Heading.Companion as a receiver for extension functions. The
        // same holds for the other variants that declare one.
        companion object

        // The level defaults to 1 and has no range check, so zero or negative values pass through
        // unchanged.
        data class Options(
            @bjd("level") val level: Int = 1,
            @bjd("content") val content: Map<String, String>? = null,
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class Text(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "text",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * Content values are lw7 rather than String as in Heading, so this map can't be passed
         * where a Map<String, String> is expected.
         */
        data class Options(
            @bjd("content") val content: Map<String, lw7>? = null,
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class Row(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "row",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class Column(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "column",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class VendorList(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "vendor-list",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * Both flags default to false, so an omitted key hides the search bar and consent toggle.
         */
        data class Options(
            @bjd("header") val header: Map<String, String>? = null,
            @bjd("showSearchBar") val showSearchBar: Boolean = false,
            @bjd("showConsentToggle") val showConsentToggle: Boolean = false,
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class Logo(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "logo",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @bjd("width") val width: Double? = null,
            @bjd("height") val height: Double? = null,
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class QrCode(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "qr-code",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * blankUnmatched is Boolean? so an absent value stays distinct from false. The macros
         * values are lw7, not String.
         */
        data class Options(
            @bjd("url") val url: String? = null,
            @bjd("size") val size: Double? = null,
            @bjd("alt") val alt: String? = null,
            @bjd("macros") val macros: Map<String, lw7>? = null,
            @bjd("blankUnmatched") val blankUnmatched: Boolean? = null,
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    sealed class Button : UiComponent() {
        /**
         * Narrowing options to ButtonOptions lets a caller holding any Button read content, state
         * and styleSelected without a cast. Each subclass narrows it further to its own non-null
         * Options.
         */
        abstract override val options: ButtonOptions?

        data class AcceptAll(
            @bjd("id") override val id: String = "",
            @bjd("type") override val type: String = "accept-all-button",
            @bjd("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            data class Options(
                @bjd("content") override val content: Map<String, String>? = null,
                @bjd("state") override val state: Boolean = false,
                @bjd("description") override val description: String? = null,
                @bjd("iconSrc") override val iconSrc: String? = null,
                @bjd("iconPosition") override val iconPosition: String? = null,
                @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
                @bjd("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        data class RejectAll(
            @bjd("id") override val id: String = "",
            @bjd("type") override val type: String = "reject-all-button",
            @bjd("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            data class Options(
                @bjd("content") override val content: Map<String, String>? = null,
                @bjd("state") override val state: Boolean = false,
                @bjd("description") override val description: String? = null,
                @bjd("iconSrc") override val iconSrc: String? = null,
                @bjd("iconPosition") override val iconPosition: String? = null,
                @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
                @bjd("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        data class Save(
            @bjd("id") override val id: String = "",
            @bjd("type") override val type: String = "save-button",
            @bjd("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            data class Options(
                @bjd("content") override val content: Map<String, String>? = null,
                @bjd("state") override val state: Boolean = false,
                @bjd("description") override val description: String? = null,
                @bjd("iconSrc") override val iconSrc: String? = null,
                @bjd("iconPosition") override val iconPosition: String? = null,
                @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
                @bjd("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        data class SwitchLayer(
            @bjd("id") override val id: String = "",
            @bjd("type") override val type: String = "switch-layer-button",
            @bjd("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            /**
             * The parameter order differs from the other button Options: iconPosition comes before
             * iconSrc and targetLayer comes last. A positional call copied from another button
             * would swap the icon fields, so use named arguments.
             */
            data class Options(
                @bjd("content") override val content: Map<String, String>? = null,
                @bjd("iconPosition") override val iconPosition: String? = null,
                @bjd("iconSrc") override val iconSrc: String? = null,
                @bjd("state") override val state: Boolean = false,
                @bjd("description") override val description: String? = null,
                @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
                @bjd("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap(),
                @bjd("targetLayer") val targetLayer: String? = null,
            ) : ButtonOptions
        }

        data class Redirect(
            @bjd("id") override val id: String = "",
            @bjd("type") override val type: String = "redirect-button",
            @bjd("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            /**
             * targetUrl sits second, which shifts every later positional parameter relative to the
             * other buttons.
             */
            data class Options(
                @bjd("content") override val content: Map<String, String>? = null,
                @bjd("targetUrl") val targetUrl: String? = null,
                @bjd("state") override val state: Boolean = false,
                @bjd("description") override val description: String? = null,
                @bjd("iconSrc") override val iconSrc: String? = null,
                @bjd("iconPosition") override val iconPosition: String? = null,
                @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
                @bjd("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        data class CustomAction(
            @bjd("id") override val id: String = "",
            @bjd("type") override val type: String = "custom-action-button",
            @bjd("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            data class Options(
                @bjd("content") override val content: Map<String, String>? = null,
                @bjd("state") override val state: Boolean = false,
                @bjd("description") override val description: String? = null,
                @bjd("iconSrc") override val iconSrc: String? = null,
                @bjd("iconPosition") override val iconPosition: String? = null,
                @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
                @bjd("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        /**
         * Type defaults to "" and there is no companion object, unlike the other buttons.
         */
        data class Default(
            @bjd("id") override val id: String = "",
            @bjd("type") override val type: String = "",
            @bjd("options") override val options: Options = Options(),
        ) : Button() {
            data class Options(
                @bjd("content") override val content: Map<String, String>? = null,
                @bjd("state") override val state: Boolean = false,
                @bjd("description") override val description: String? = null,
                @bjd("iconSrc") override val iconSrc: String? = null,
                @bjd("iconPosition") override val iconPosition: String? = null,
                @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
                @bjd("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        /**
         * The seven button Options classes repeat the same fields. Adding a member here means
         * adding it to all of them, Default.Options included.
         */
        interface ButtonOptions : StyleProvider {
            val content: Map<String, String>?
            val state: Boolean
            val description: String?
            val iconSrc: String?
            val iconPosition: String?
            override val style: Map<String, StyleValue>
            /**
             * This is nullable in the interface while every Options shown defaults it to an empty
             * map, so reads through ButtonOptions still need a null branch.
             */
            val styleSelected: Map<String, StyleValue>?
        }
    }

    data class PopinLayer(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "popin-layer",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * dismissOnBack defaults to true while every other Boolean flag here defaults to false, so
         * an omitted key leaves back-dismiss on. Overlay sizes are Int?, whereas Logo and
         * ImageContainer sizes are Double?.
         */
        data class Options(
            @bjd("layerName") val layerName: String? = null,
            @bjd("layerRole") val layerRole: String? = null,
            @bjd("showClose") val showClose: Boolean = false,
            @bjd("dismissOnBack") val dismissOnBack: Boolean = true,
            @bjd("showBackdrop") val showBackdrop: Boolean = false,
            @bjd("overlayWidth") val overlayWidth: Int? = null,
            @bjd("overlayHeight") val overlayHeight: Int? = null,
            @bjd("closeIconSrc") val closeIconSrc: String? = null,
            @bjd("styleBackdrop") val styleBackdrop: Map<String, StyleValue> = emptyMap(),
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class FullscreenLayer(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "fullscreen-layer",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * dismissOnBack defaults to true here as in PopinLayer. This layer has no backdrop or
         * overlay size fields.
         */
        data class Options(
            @bjd("layerName") val layerName: String? = null,
            @bjd("layerRole") val layerRole: String? = null,
            @bjd("showClose") val showClose: Boolean = false,
            @bjd("dismissOnBack") val dismissOnBack: Boolean = true,
            @bjd("closeIconSrc") val closeIconSrc: String? = null,
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class Container(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "container",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class TabPanel(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "tab-panel",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @bjd("label") val label: Map<String, String>? = null,
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class Tabs(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "tabs",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * The default is "horizontal". Any string is accepted, since nothing here checks it
         * against a fixed set.
         */
        data class Options(
            @bjd("orientation") val orientation: String = "horizontal",
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class PrivacyManagementLabel(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "privacy-management-label",
    ) : UiComponent() {
        companion object

        /**
         * The backing field is marked transient on the JVM. Because options is declared in the
         * body rather than the constructor, the data-class equals, hashCode, toString and copy
         * ignore it. Two labels with the same id and type are therefore equal, and each instance
         * builds its own UiKeyTexts.
         */
        @Transient
        override val options: StyleProvider = UiKeyTexts()
    }

    data class PurposeList(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "purpose-list",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @bjd("vendorsVariant") val vendorsVariant: String? = null,
            @bjd("expandableVariant") val expandableVariant: String? = null,
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class ImageContainer(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "image-container",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * All fields are nullable, so an instance with neither src nor fallbackSrc is valid.
         */
        data class Options(
            @bjd("src") val src: String? = null,
            @bjd("alt") val alt: String? = null,
            @bjd("width") val width: Double? = null,
            @bjd("height") val height: Double? = null,
            @bjd("fallbackSrc") val fallbackSrc: String? = null,
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class UserInfo(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "user-info",
        @bjd("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @bjd("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /** Component whose options are kept unparsed */
    data class Default(
        @bjd("id") override val id: String = "",
        @bjd("type") override val type: String = "",
        @bjd("options") val rawOptions: tx7? = null,
    ) : UiComponent() {
        /**
         * This is kept out of the constructor like the label's options, so equality and copy
         * depend on id, type and rawOptions only. The value always comes from UiEntryTexts and is
         * never derived from rawOptions.
         */
        @Transient
        override val options: StyleProvider = UiEntryTexts()
    }

    /** Options exposing a style map */
    interface StyleProvider {
        /**
         * This is non-null in every implementation shown, and each Options defaults it to an empty
         * map. An absent style yields no entries rather than null.
         */
        val style: Map<String, StyleValue>
    }
}
