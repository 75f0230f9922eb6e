/*
 * Picks a browser package that can host Custom Tabs and builds the CustomTabsIntent that opens it.
 * findPreferredBrowser asks which apps handle a sample https link and keeps those whose package
 * also offers the Custom Tabs service. It chooses one of them and stores the answer in a
 * file-level cache, so later calls skip the package manager. buildCustomTabsIntent takes that
 * package, applies title and toolbar settings from WebOptions, and adds an action button only for
 * the listed packages. It then pins the intent to that package with a keep-alive extra that names
 * this app's service.
 */
package app.browser

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.net.toUri
import app.animation.dpToPx
import app.animation.queryActivities
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import externalapps.WebOptions
import io.jallalio.neptune.R
import io.jallalio.neptune.core.external.navigation.service.CustomTabsRemoteControlReceiver
import io.jallalio.neptune.core.external.navigation.service.KeepAliveService
import logging.Logger

/**
 * Shared by every call in the process. A non-null value short-circuits findPreferredBrowser, while
 * null makes the next call resolve again.
 */
private var cachedPackage: String? = null

/**
 * Only these packages get the custom action button in buildCustomTabsIntent, and
 * findPreferredBrowser's fallback checks the same names in the same order.
 */
private val CHROME_PACKAGES =
    listOf(
        "com.android.chrome",
        "com.chrome.beta",
        "com.chrome.dev",
        "com.google.android.apps.chrome",
    )

/**
 * Returns null when no https handler also offers the Custom Tabs service. With exactly one such
 * package that package is chosen. With several, the default handler wins unless a specialized link
 * handler exists; otherwise the first listed package that is present is used.
 */
fun Context.findPreferredBrowser(): String? {
    cachedPackage?.let { return it }
    // The https link is only a probe to learn which apps handle web pages; it is never opened.
    val activityIntent = Intent(Intent.ACTION_VIEW, "https://www.app.example".toUri())
    val defaultViewHandler =
        run {
            val resolved =
                if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
                    // API 33 and newer take ResolveInfoFlags and older levels use the int
                    // overload, hence the two branches here and at the service lookup below.
                    packageManager.resolveActivity(activityIntent, PackageManager.ResolveInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.resolveActivity(activityIntent, 0)
                }
            resolved to resolved?.activityInfo
        }
    val defaultViewHandlerPackageName =
        run {
            val (resolveInfo, activityInfo) = defaultViewHandler
            // A missing ResolveInfo or ActivityInfo leaves no default package, which later skips
            // the default-handler branch.
            if (resolveInfo == null || activityInfo == null) {
                null
            } else {
                activityInfo.packageName
            }
        }
    // Keeps a web-link handler only when a Custom Tabs service intent, limited to that handler's
    // package, resolves. Example: two browsers handle https but only one declares the service, so
    // the list has one entry.
    val packagesSupportingCustomTabs: List<String> =
        packageManager
            .queryActivities(activityIntent, flags = 0)
            .filter { resolveInfo ->
                Intent().setAction("android.support.customtabs.action.CustomTabsService")
                    .setPackage(resolveInfo.activityInfo.packageName)
                    .let { serviceIntent ->
                        (if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
                            packageManager.resolveService(
                                serviceIntent,
                                PackageManager.ResolveInfoFlags.of(0),
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            packageManager.resolveService(serviceIntent, 0)
                        }) != null
                    }
            }
            .map { resolveInfo ->
                resolveInfo.activityInfo.packageName
            }
    when (packagesSupportingCustomTabs.size) {
        0 -> cachedPackage = null
        // single() cannot throw here, because the size was just checked to be 1.
        1 -> cachedPackage = packagesSupportingCustomTabs.single()
        else -> {
            // The default handler is used only if it is non-blank and itself supports Custom Tabs.
            if (
                defaultViewHandlerPackageName != null &&
                !defaultViewHandlerPackageName.isBlank() &&
                defaultViewHandlerPackageName in packagesSupportingCustomTabs
            ) {
                // Counts, up to one, the https handlers whose matched filter names specific data
                // authorities and paths, that is, apps that claim particular links rather than all
                // web pages.
                val filterQueryIntentActivitiesCount: Int =
                    try {
                        // GET_RESOLVED_FILTER makes each ResolveInfo carry the filter that the
                        // predicates inspect; without it the filter stays null and nothing is
                        // counted.
                        val queryIntentActivities =
                            packageManager.queryActivities(activityIntent, flags = PackageManager.GET_RESOLVED_FILTER)
                        // Presence is checked first because the data predicate reads the filter
                        // without a null check.
                        val handlers =
                            queryIntentActivities
                                .asSequence()
                                .filter(FilterPresentPredicate.FILTER_PRESENT)
                                .filter(DataFilterPredicate.HAS_DATA_FILTER)
                                .iterator()
                        // stops at the first specialized handler that has an activity
                        var specializedCount = 0
                        // The loop ends at the first match, so the result is 0 or 1.
                        while (specializedCount == 0 && handlers.hasNext()) {
                            if (handlers.next().activityInfo != null) specializedCount++
                        }
                        specializedCount
                    } catch (ex: RuntimeException) {
                        // A runtime failure while querying counts as no specialized handler, so
                        // the default handler is still chosen.
                        Logger.e(ex, "Runtime exception while getting specialized handlers")
                        0
                    }
                // Example: the default is a Custom Tabs browser and no app claims specific paths,
                // so the count is 0 and the default is cached and returned.
                if (filterQueryIntentActivitiesCount <= 0) {
                    return defaultViewHandlerPackageName.also { cachedPackage = it }
                }
            }
            // Reached when the default is missing, lacks support, or a specialized handler exists.
            // If none of these packages is present, the cache stays null.
            if ("com.android.chrome" in packagesSupportingCustomTabs) {
                cachedPackage = "com.android.chrome"
            } else if ("com.chrome.beta" in packagesSupportingCustomTabs) {
                cachedPackage = "com.chrome.beta"
            } else if ("com.chrome.dev" in packagesSupportingCustomTabs) {
                cachedPackage = "com.chrome.dev"
            } else if ("com.google.android.apps.chrome" in packagesSupportingCustomTabs) {
                cachedPackage = "com.google.android.apps.chrome"
            }
        }
    }
    return cachedPackage
}

/**
 * webOptions == null shows the title and adds neither an action button nor the URL-bar hiding
 * extra.
 */
fun Context.buildCustomTabsIntent(
    packageName: String,
    session: CustomTabsSession?,
    webOptions: WebOptions?,
): CustomTabsIntent {
    val builder = CustomTabsIntent.Builder(session)
    val showTitle = if (webOptions != null) webOptions.showTitle else true
    builder.setShowTitle(showTitle)

    // Apply the default toolbar color, always fully opaque
    val toolbarColor = ContextCompat.getColor(this, R.color.colorSurfaceDefault) or 0xFF000000.toInt()
    // Example: a resource colour of 0x00336699 becomes 0xFF336699 after the OR.
    builder.setDefaultColorSchemeParams(
        CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build()
    )

    // The action button is added only for the listed packages, and only when webOptions carries
    // one.
    if (CHROME_PACKAGES.contains(packageName) && webOptions != null) {
        webOptions.actionButton?.let { actionButton ->
            val destination: Uri = actionButton.destination
            // A tap is sent as a broadcast to CustomTabsRemoteControlReceiver, with the
            // destination as the intent data and the button settings bundled under
            // EXTRA_WEB_OPTIONS.
            val actionIntent =
                Intent(Intent.ACTION_VIEW, destination, this, CustomTabsRemoteControlReceiver::class.java)
                    .putExtra(
                        "EXTRA_WEB_OPTIONS",
                        bundleOf(
                            "SHOW_TITLE" to showTitle,
                        ).apply {
                            putAll(
                                bundleOf(
                                    "ACTION_BUTTON_DESCRIPTION" to actionButton.description,
                                    "ACTION_BUTTON_ICON" to actionButton.icon,
                                    "ACTION_BUTTON_ICON_TINT" to actionButton.iconTint,
                                    "ACTION_BUTTON_DESTINATION" to destination.toString(),
                                ),
                            )
                        },
                    )
            // FLAG_IMMUTABLE stops the browser from altering the broadcast intent when it sends
            // it.
            val pendingIntent = PendingIntent.getBroadcast(this, 42, actionIntent, PendingIntent.FLAG_IMMUTABLE)

            // The icon is square at 24dp, e.g. 48 px on a screen with density 2.
            val buttonSize = dpToPx(24f).toInt()
            (
                ContextCompat.getDrawable(this, actionButton.icon)?.let { drawable ->
                    drawable.apply {
                        // A tint of Color.TRANSPARENT means no tint is applied.
                        actionButton.iconTint.takeIf { it != Color.TRANSPARENT }?.let { setTint(it) }
                    }.let { drawable ->
                        ((drawable as? BitmapDrawable)?.takeIf { it.bitmap.width == buttonSize && it.bitmap.height == buttonSize }?.bitmap)
                            ?: Bitmap.createBitmap(buttonSize, buttonSize, Bitmap.Config.ARGB_8888).also { bitmap ->
                                Canvas(bitmap).let { canvas ->
                                    val x = (buttonSize - drawable.intrinsicWidth) / 2
                                    // An existing bitmap is reused only if it is already exactly
                                    // buttonSize square; otherwise the drawable is drawn centred
                                    // on a new bitmap. Example: buttonSize 48 and intrinsic size
                                    // 36 give x = y = 6 and bounds 6..42.
                                    val y = (buttonSize - drawable.intrinsicHeight) / 2
                                    drawable.mutate().run {
                                        // A drawable larger than buttonSize gives negative offsets
                                        // and is clipped at the bitmap edges.
                                        setBounds(x, y, canvas.width - x, canvas.height - y)
                                        draw(canvas)
                                    }
                                }
                            }
                    }
                }
            )?.let { icon ->
                // Added only when the icon drawable resolved. False keeps the icon colours as
                // drawn, so the browser does not tint it.
                builder.setActionButton(
                    icon,
                    this@buildCustomTabsIntent.getString(actionButton.description),
                    pendingIntent,
                    false,
                )
            }
        }
    }

    return builder.build().apply {
        intent.apply {
            // URL-bar hiding is set only when webOptions exists; otherwise the extra is absent.
            webOptions?.let { putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", it.hideUrlOnScroll) }
            // Pins the launch to the chosen browser package.
            setPackage(packageName)
            putExtra(
                "android.support.customtabs.extra.KEEP_ALIVE",
                Intent().setClassName(
                    this@buildCustomTabsIntent.packageName,
                    KeepAliveService::class.java.canonicalName!!,
                ),
            )
        }
    }
}
