package com.ue.projects.framework.ueregistro.conectividad.provider;

import com.ue.projects.framework.ueregistro.conectividad.enums.RegistrationOption;

import java.util.Arrays;
import java.util.List;

/**
 * The rows of the account screen (FragmentMiCuenta), in the order they are shown: every
 * RegistrationOption, in declaration order.
 */
public final class RegistrationOptionsProvider {

    public static final RegistrationOptionsProvider INSTANCE = new RegistrationOptionsProvider();

    private RegistrationOptionsProvider() {
    }

    public List<RegistrationOption> getOptions() {
        return Arrays.asList(RegistrationOption.values());
    }
}
