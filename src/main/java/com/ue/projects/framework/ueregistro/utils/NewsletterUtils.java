package com.ue.projects.framework.ueregistro.utils;

import com.ue.projects.framework.ueregistro.model.Newsletter;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the newsletters screen: the subscription flags of a list, whether they changed, and
 * the codes of the newsletters the user is subscribed to.
 */
public class NewsletterUtils {

    /** The subscription flag of each newsletter, in list order; null for a null list. */
    public static List<Boolean> getSelectedList(List<Newsletter> newsletters) {
        if (newsletters == null) {
            return null;
        }
        List<Boolean> selected = new ArrayList<>();
        for (Newsletter newsletter : newsletters) {
            selected.add(newsletter.getSeleccionado());
        }
        return selected;
    }

    /**
     * Whether the flags of the newsletters differ from the initial ones. A null list of newsletters
     * counts as empty; different sizes count as a change; a null initial list means no change.
     */
    public static boolean listsAreDifferent(List<Boolean> initialSelected, List<Newsletter> newsletters) {
        if (initialSelected == null) {
            return false;
        }
        List<Boolean> current = getSelectedList(newsletters);
        if (current == null) {
            current = new ArrayList<>();
        }
        if (initialSelected.size() != current.size()) {
            return true;
        }
        for (int i = 0; i < initialSelected.size(); i++) {
            if (!initialSelected.get(i).equals(current.get(i))) {
                return true;
            }
        }
        return false;
    }

    /** The codes of the newsletters the user is subscribed to, in list order. */
    public static List<String> getCodeList(List<Newsletter> newsletters) {
        List<String> codes = new ArrayList<>();
        if (newsletters != null) {
            for (Newsletter newsletter : newsletters) {
                if (newsletter.getSeleccionado()) {
                    codes.add(String.valueOf(newsletter.getCodigo()));
                }
            }
        }
        return codes;
    }
}
