package com.obvadex.main

import android.app.Application
import com.alibaba.android.arouter.core.PluginRegister
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alvovik.LotteryActivity
import com.obvadex.login.service.LoginService
import com.obvadex.main.ui.MainActivity
import com.obvadex.unboxing.fragment.UnboxingFragment

/**
 * The app's ARouter paths. No annotation processor runs here, so the pages' @Route paths are
 * listed by hand: one line per path (ACTIVITY, FRAGMENT or PROVIDER and its class).
 */
object AppRoutes {

    private val routes = listOf(
        route(RouteType.ACTIVITY, MainActivity::class.java, "/main/Main"),
        route(RouteType.FRAGMENT, UnboxingFragment::class.java, "/unboxing/unboxing"),
        route(RouteType.ACTIVITY, LotteryActivity::class.java, "/lottery/lottery"),
        route(RouteType.PROVIDER, LoginService::class.java, "/service/login"),
    )

    /** The path's group is its first segment, as ARouter takes it. */
    private fun route(type: RouteType, destination: Class<*>, path: String): RouteMeta =
        RouteMeta.build(type, destination, path, path.split("/")[1], null, -1, Int.MIN_VALUE)

    /** Starts ARouter (with its own tables, as its Gradle plugin would load them) and adds the routes, one group each. */
    fun init(app: Application) {
        PluginRegister.loadBuiltInTables()
        ARouter.init(app)
        routes.groupBy { it.group }.values.forEach { group ->
            ARouter.getInstance().addRouteGroup(IRouteGroup { atlas -> group.forEach { atlas[it.path] = it } })
        }
    }
}
