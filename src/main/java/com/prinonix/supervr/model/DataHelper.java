package com.prinonix.supervr.model;

import b.a.b_2;
import b.a.l;
import b.a.u;

import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.entity.DialogPrices;
import com.prinonix.supervr.model.entity.HelpContent;
import com.prinonix.supervr.model.entity.MoreApp;
import com.prinonix.supervr.model.entity.UpdateInfo;
import com.prinonix.supervr.model.remote.progress.ProgressListener;

import java.util.List;

/**
 * In DataRepository, the getters for contents, usage, prices and apps read one cached Config, and
 * saveConfig both replaces and persists it.
 */
public interface DataHelper {

    l<Config> loadCachedConfig();

    l<UpdateInfo> fetchDetails(String apk);

    l<UpdateInfo> getLocalDetails();

    void setConfig(Config config);

    void setStoragePath(String path);

    void setBaseUrl(String baseUrl);

    String getStoragePath();

    u<Boolean> isDatabaseSeeded();

    l<List<Content>> getContents();

    l<Config> fetchConfig(String url);

    l<HelpContent> getUsage();

    l<DialogPrices> getDialogPrices();

    l<List<MoreApp>> getMoreApps();

    l<Boolean> downloadContent(Content content, ProgressListener listener);

    b_2 prepareConfig();

    b_2 saveConfig(Config config);

    String getDeviceId();
}
