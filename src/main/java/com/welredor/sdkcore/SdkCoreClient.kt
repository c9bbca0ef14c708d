/*
 * Exposes a native library's entry points as JNI functions, each taking string arguments and
 * returning a String, and loads that library during class initialization. The companion's init
 * block maps the JVM's os.arch value to an Android ABI directory, builds the library path from it
 * and loads it through ViewUtils2.loadNativeLibrary. An unknown architecture or any failure while
 * loading is rethrown as ExceptionInInitializerError, so class initialization fails before any
 * external function can be reached.
 */
package com.welredor.sdkcore

import unnamed.ViewUtils2

/**
 * JNI bindings to sdk-core's native library.
 */
public abstract class SdkCoreClient {
    public companion object {
        /**
         * JvmStatic also emits each function as a static method on SdkCoreClient, so Java callers
         * can call SdkCoreClient.addUser without going through Companion.
         */
        @JvmStatic
        public external fun addUser(sdkId: String): String

        @JvmStatic
        public external fun calculateDelta(sdkId: String, lastSentUserState: String?): String

        @JvmStatic
        public external fun drainSegmentedEvents(sdkId: String): String

        @JvmStatic
        public external fun exportUserState(sdkId: String): String

        @JvmStatic
        public external fun finishEventReplay(sdkId: String): String

        @JvmStatic
        public external fun getEventsRequiredForReplay(sdkId: String): String

        @JvmStatic
        public external fun initialise(queries: String): String

        @JvmStatic
        public external fun processEvent(sdkId: String, event: String): String

        @JvmStatic
        public external fun pushExternalState(sdkId: String, state: String): String

        @JvmStatic
        public external fun refreshSegments(sdkId: String, request: String): String

        @JvmStatic
        public external fun removeUser(sdkId: String): String

        @JvmStatic
        public external fun replayEvents(sdkId: String, events: String, state: String?): String

        @JvmStatic
        public external fun restoreUser(sdkId: String, userState: String): String

        @JvmStatic
        public external fun setLookalikeModels(state: String): String

        @JvmStatic
        public external fun setThirdPartyData(sdkId: String, thirdPartyData: String): String

        init {
            val arch = System.getProperty("os.arch")

            // For example, "aarch64" maps to arm64-v8a, giving the path
            // /lib/arm64-v8a/libjni_rust_query_runtime.so below.
            val targetAbi =
                when (arch.lowercase()) {
                    "arm",
                    "armv7",
                    "armv7l",
                    -> "armeabi-v7a"
                    "arm64",
                    "aarch64",
                    -> "arm64-v8a"
                    "x86",
                    "i386",
                    "i686",
                    -> "x86"
                    "amd64",
                    "x86_64",
                    -> "x86_64"
                    else -> null
                }

            if (targetAbi == null) {
                val errorMsg =
                    "Unsupported architecture: $arch. " +
                        "Supported architectures: arm64-v8a, armeabi-v7a, x86, x86_64"

                System.err.println(errorMsg)
                throw ExceptionInInitializerError("Unsupported architecture: $arch")
            }

            try {
                val libraryName = "jni_rust_query_runtime"

                ViewUtils2.loadNativeLibrary("/lib/$targetAbi/lib$libraryName.so")

                println("Native library loaded successfully for architecture: $arch (Android ABI: $targetAbi)")
            } catch (e: Throwable) {
                System.err.println(
                    "Error during SdkCoreClient initialization for architecture: $arch " +
                        "(Android ABI: $targetAbi)",
                )
                e.printStackTrace()
                throw ExceptionInInitializerError(e)
            }
        }
    }
}
