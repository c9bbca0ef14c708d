package unnamed;

import com.ue.projects.framework.ueregistro.fragments.FragmentTabRemindPass;

/**
 * The registration screen's remind-password step (RegistroActivity.showRemindPassword, tag
 * "FragmentTabLoginRemindPass", argument "mailUser"). The named FragmentTabRemindPass does this job
 * and reads the same argument, so this class adds nothing to it.
 */
public class RemindPasswordFragment extends FragmentTabRemindPass {
}
