/*
 * Handler contract in which onRequest must be implemented, while onUnhandled by default returns
 * xzf.a without using its arguments.
 */
package unnamed;

public interface RequestHandler2 extends ActionSource {
   Object onRequest(ads_mobile_sdk.uh3 request, ads_mobile_sdk.l2 config, MediationResponse response, dx2 continuation);

   default Object onUnhandled(ads_mobile_sdk.i11 command, MediationResponse flow, dx2 $completion) {
      return xzf.a;
   }
}
