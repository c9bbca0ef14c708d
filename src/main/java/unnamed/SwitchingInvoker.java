/*
 * Defers one of three fixed static calls until invoke, storing up to three arguments. kind 0 calls
 * CertificatePinner.a with a pinner, a list and a string. kind 1 calls the static helper on the
 * restore-credential controller, and any other kind calls the one on the digital-credential
 * controller. The stored objects must match the casts for their kind, or ClassCastException is
 * thrown.
 */
package unnamed;

import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.CertificatePinner;

public final class SwitchingInvoker implements ResultSupplier {

	public final int kind;

	public final Object target;

	public final Object input;

	public final Object extra;

	public SwitchingInvoker(int kind, Object target, Object input, Object extra) {
		this.kind = kind;
		this.target = target;
		this.input = input;
		this.extra = extra;
	}

	@Override
	public final Object invoke() {
		int selected = this.kind;
		Object third = this.extra;
		Object second = this.input;
		Object first = this.target;
		switch (selected) {
			case 0 :
				{
					return CertificatePinner.a((CertificatePinner) first, (List) second, (String) third);
				}
			case 1:
				return CredentialProviderCreateRestoreCredentialController.$r8$lambda$V4druqlY_hhCgN7H_7gBE_CCd2E((Executor) first, (CredentialCallback) second, (CreateRestoreOutcome) third);

			default:
				return CredentialProviderGetDigitalCredentialController.$r8$lambda$VgFJQVU0Mq3s0QE5EFmAIP_MF3Q((Executor) first, (CredentialCallback) second, (Request2) third);
		}
	}

}
