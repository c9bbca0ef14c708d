/*
 * Forwards each log call to the aaidSource of the module held in the provider's running
 * dependencies, looking the module up again on every call.
 */
package unnamed;
import arrow.core.Some;

public final class LoggerAdapter implements AaidSource {
    public final WelredorSdkImpl provider;

    public LoggerAdapter(WelredorSdkImpl welredorSdkImpl) {
        this.provider = welredorSdkImpl;
    }

    @Override
    public final void log(String str, Throwable th) {
        Object obj = this.provider.getRunningDependencies().get();
        new Some(obj);
        AaidSource aaidSource = ((WelredorModule) obj).aaidSource;
        ((AaidSource)new Some(aaidSource).getValue()).log(str, th);
    }
}
