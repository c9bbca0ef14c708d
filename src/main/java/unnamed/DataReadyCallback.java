package unnamed;

/**
 * Receives the additional-data description of the portal (the JSON text of the registration
 * service) once UERegistroManager.fetchAdditionalData has it, from its cache or from the request.
 */
public interface DataReadyCallback {

    void onDataReady(String json);
}
