/*
 * Singleton that asks a Retrofit-built APIDoctorsService for the doctors at a location and reports
 * the outcome through caller callbacks.
 */
package unnamed;

import com.gi.elmundo.main.connections.remote.APIDoctorsService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Retrofit;

public final class DoctorsRepository {
    public static final DoctorsRepository INSTANCE = new DoctorsRepository();

    private DoctorsRepository() {
    }

    /**
     * If Retrofit, the service or the call comes back null, errorHandlerBlock runs at once on the
     * caller's thread. Otherwise both callbacks are handed to a RetrofitCallbackAdapter on the
     * enqueued call.
     */
    public static void fetchDoctors(String location, Function1<? super DoctorsResponse, Unit> response, ResultSupplier errorHandlerBlock) {
        APIDoctorsService doctorsService = null;
        Retrofit retrofitWithHeaders = RetrofitProvider2.getRetrofitWithHeaders("https://www.news-portal.example", null);
        if (retrofitWithHeaders != null) {
            doctorsService = retrofitWithHeaders.create(APIDoctorsService.class);
        }
        if (doctorsService != null) {
            Call doctors = doctorsService.getDoctors(location);
            if (doctors != null) {
                doctors.enqueue(new RetrofitCallbackAdapter(response, errorHandlerBlock));
                return;
            }
        }
        errorHandlerBlock.invoke();
    }
}
