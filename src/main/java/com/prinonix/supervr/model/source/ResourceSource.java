/*
 * Contract for loading the help and dialog configuration as Observables.
 */
package com.prinonix.supervr.model.source;

import io.reactivex.Observable;

import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.model.entity.UpdateInfo;

public interface ResourceSource {

    Observable<UpdateInfo> loadHelp();

    Observable<Config> loadDialog();
}
