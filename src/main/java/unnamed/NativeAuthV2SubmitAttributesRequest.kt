package unnamed

/**
 * The native auth v2 request that submits user attributes. It is written by its own adapter,
 * NativeAuthV2SubmitAttributesRequest$NativeAuthV2SubmitAttributesJsonAdapter.
 */
class NativeAuthV2SubmitAttributesRequest
