/*
 * Key-value storage for a version string, the price dialog text and the help content; the dialog's
 * product can also be read on its own.
 */
package com.prinonix.supervr.model.prefs;

import com.prinonix.supervr.model.entity.DialogPrices;
import com.prinonix.supervr.model.entity.HelpContent;

public interface PrefsStore {

    String getVersion();

    void saveDialog(DialogPrices dialog);

    void saveHelp(HelpContent helpContent);

    void saveVersion(String version);

    DialogPrices getDialog();

    HelpContent getHelp();

    String getProduct();
}
