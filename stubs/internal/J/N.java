// Stand-in for J.N, the JNI entry class of Chromium's Cronet native library (here under the package name internal.J),
// which no registry serves (only cronet-api is served). Only the member unnamed/InitTask calls (unnamed/DispatchTask5
// only imports the class). There is no native library, so the call does nothing.
package internal.J;

public final class N {

    private N() {
    }

    /** Native Cronet initialisation on the init thread, given the API level of the embedded library. */
    public static void MROCxiBo(int initApi) {
    }
}
