/*
 * Adapts a Retrofit callback to two functions. A response with a non-null DoctorsResponse body
 * goes to onSuccess, while transport failures and empty bodies both go to onFailure.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitCallbackAdapter implements Callback {
    // Receives the response: its doctors ("medicos") and ranking year ("annoRanking").
    final Function1<? super DoctorsResponse, Unit> onSuccess;
    final ResultSupplier onFailure;

    public RetrofitCallbackAdapter(Function1<? super DoctorsResponse, Unit> onSuccess, ResultSupplier onFailure) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        this.onFailure.invoke();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Retrofit returns a null body for unsuccessful HTTP statuses, so those responses also end
        // in onFailure.
        DoctorsResponse doctorsResponse = (DoctorsResponse)response.body();
        if (doctorsResponse != null) {
            this.onSuccess.invoke(doctorsResponse);
        } else {
            this.onFailure.invoke();
        }

    }
}
