package unnamed;

import com.ue.projects.framework.ueregistro.conectividad.userdata.completedata.UserDataResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives a parsed reply on the main thread; kind selects what is done with it and the type held
 * in target.
 */
public final class ResultAction implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ResultAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object result) {
        switch (this.kind) {
            case 8: {
                // The user's data: one of the two buttons shows whether the commercial
                // communications are accepted, then the loading dialog goes away.
                CommunicationsFragment fragment = (CommunicationsFragment) this.target;
                UserDataResponse response = (UserDataResponse) result;
                if (response.areCommunicationsActive()) {
                    if (fragment.yesButton != null) {
                        fragment.yesButton.setChecked(true);
                    }
                } else if (fragment.noButton != null) {
                    fragment.noButton.setChecked(true);
                }
                fragment.dismissDialog();
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
