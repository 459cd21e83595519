/*
 * Stand-in for what the arouter-register Gradle plugin injects into ARouter's LogisticsCenter (no
 * Gradle and no dex scan here): loads ARouter's own generated route tables, among them its
 * interceptor and autowired services, into the Warehouse before ARouter.init.
 */
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

public final class PluginRegister {

    private PluginRegister() {
    }

    public static void loadBuiltInTables() {
        new ARouter$$Root$$arouterapi().loadInto(Warehouse.groupsIndex);
        new ARouter$$Providers$$arouterapi().loadInto(Warehouse.providersIndex);
    }
}
