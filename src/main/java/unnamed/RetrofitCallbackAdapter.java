package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitCallbackAdapter implements Callback {
    final ResultConsumer onSuccess;
    final ResultSupplier onFailure;

    public RetrofitCallbackAdapter(ResultConsumer onSuccess, ResultSupplier onFailure) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        this.onFailure.invoke();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        DoctorsResponse doctorsResponse = (DoctorsResponse)response.body();
        if (doctorsResponse != null) {
            this.onSuccess.invoke(doctorsResponse);
        } else {
            this.onFailure.invoke();
        }

    }
}
