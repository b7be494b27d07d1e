/*
 * Static helpers around Android Context lookups: resources, package info, version data, storage
 * paths and resource type codes. Many of them check for a null context and return null or a
 * caller-given fallback instead. The reflective helpers create instances from a class or a class
 * name and return null when loading or instantiation fails, logging through AppLog, which drops
 * messages while it is disabled. buildUserAgent combines app version, locale, device model, OS
 * version and optional extras into one string. Two lazily created ResourceRef fields hold the
 * visibility codes that getVisibilityResource compares against.
 */
package app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import app.drawable.StringIds;
import app.resources.IntegerRes;
import app.text.Strings;
import de.zentedor.tools.ui.CsViewUtils;

import java.io.File;
import java.util.Locale;

/**
 * Provides some useful utility methods.
 */
public final class AndroidUtil {

    /**
     * If <code>true</code>, the log state is reported even if logging is disabled.
     */
    public static final boolean debugBuild = false;

    /**
     * If <code>true</code>, logging is enabled.
     */
    public static final boolean logEnabled = false;

    /**
     * <code>false</code> only if the simple name of this class is "ApplicationHandle".
     */
    public static final boolean isMainApp = !Strings.equalsNullSafe(AndroidUtil.class.getSimpleName(), "ApplicationHandle");

    /**
     * Created on the first getVisibilityResource call from the visible-code integer resource and
     * Integer.MAX_VALUE, then reused by every later call.
     */
    private static ResourceRef visibleCode = null;
    /**
     * Created and reused in the same way as visibleCode, from the gone-code resource; its resolved
     * value also serves as the lookup fallback in getVisibilityResource.
     */
    private static ResourceRef goneCode = null;

    /**
     * Codes returned by getResourceTypeCode. TYPE_NONE is used only for resource id 0.
     * TYPE_UNKNOWN covers missing resources, an empty or unlisted type name, and a lookup that
     * throws. Each of the others stands for exactly one resource type name.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_NONE = 1;
    public static final int TYPE_BOOL = 2;
    public static final int TYPE_COLOR = 3;
    public static final int TYPE_DIMEN = 4;
    public static final int TYPE_DRAWABLE = 5;
    public static final int TYPE_ID = 6;
    public static final int TYPE_INTEGER = 7;
    public static final int TYPE_LAYOUT = 8;
    public static final int TYPE_RAW = 9;
    public static final int TYPE_STRING = 10;
    public static final int TYPE_XML = 11;

    /**
     * instanceof is false for null, so a null context also returns null.
     */
    public static final Activity asActivity(final Context context) {

        return context instanceof Activity? (Activity)context : null;
    }

    /**
     * A missing class propagates as ClassNotFoundException, which newInstanceByName catches and
     * turns into null.
     */
    public static final Class<?> classForName(final String className)
            throws ClassNotFoundException {

        return Class.forName(className);
    }

    /**
     * Instantiates through Class.newInstance, which needs an accessible no-argument constructor. A
     * null class, or any Exception thrown while creating the instance, yields null.
     */
    public static final <Instance> Instance newInstance(final Class<Instance> clazz) {

        if(clazz != null) {
            // The simple name and the message are only built when logging is on, so the string
            // work is skipped otherwise.
            if (AppLog.enabled) {
                final String className = clazz.getSimpleName();
                AppLog.logDebug(AndroidUtil.class, "createInstance: " + className);
            }
            try {
                return clazz.newInstance();
            } catch(InstantiationException ex) {
                if (AppLog.enabled) {
                    AppLog.logError(AndroidUtil.class, "createInstance failed");
                    AppLog.logDebug(AndroidUtil.class, ex, true);
                }
                return null;
            } catch(IllegalAccessException ex1) {
                if (AppLog.enabled) {
                    AppLog.logError(AndroidUtil.class, "createInstance failed");
                    AppLog.logDebug(AndroidUtil.class, ex1, true);
                }
                return null;
            } catch(Exception ex2) {
                if (AppLog.enabled) {
                    AppLog.logError(AndroidUtil.class, "createInstance failed");
                    AppLog.logDebug(AndroidUtil.class, ex2, true);
                }
                return null;
            }
        } else {
            if(AppLog.enabled)
                AppLog.logError(AndroidUtil.class, "createInstance failed: class is null!");

            return null;
        }
    }

    /**
     * Loads className, instantiates it and returns the object only if its class is assignable to
     * _class. For example, asking for Runnable with the name java.lang.StringBuilder creates a
     * StringBuilder and then returns null. A null _class or a name that Strings.isNotEmpty rejects
     * returns null without loading anything.
     */
    public static final <Instance> Instance newInstanceByName(final Class<Instance> _class,
                                                              final String className) {

        if(_class == null || !Strings.isNotEmpty(className)) {
            return null;
        }
        if(AppLog.enabled)
            AppLog.logDebug(AndroidUtil.class, "createInstance of class: " + className);
        try {
            final Class<?> clazz = AndroidUtil.classForName(className);
            // The constructor runs before the type check below, so a class of the wrong type is
            // still instantiated once before it is rejected.
            final Object obj = AndroidUtil.newInstance(clazz);
            if(obj != null) {
                // isAssignableFrom accepts the loaded class itself and any subclass or
                // implementation of _class, which is what makes the unchecked cast below hold.
                if(_class.isAssignableFrom(clazz)) {
                    if(AppLog.enabled)
                        AppLog.logDebug(AndroidUtil.class, "instance created");

                    return (Instance)obj;
                } else {
                    if(AppLog.enabled)
                        AppLog.logDebug(AndroidUtil.class, "created object is not valid");

                    return null;
                }
            } else {
                return null;
            }
        } catch(ClassNotFoundException ex) {
            if(AppLog.enabled) {
                AppLog.logError(AndroidUtil.class, "createInstance failed");
                AppLog.logDebug(AndroidUtil.class, ex, true);
            }
            return null;
        }
    }

    /**
     * Unchecked generic cast. A wrong target type does not fail here; it surfaces as a
     * ClassCastException where the caller assigns or uses the result.
     */
    @SuppressWarnings("unchecked")
    public static final <Super, Sub extends Super> Sub cast(Super s) {

        return (Sub)s;
    }

    /**
     * Keeps obj only when isInstanceOf finds an exact class match; otherwise a new instance of
     * _class is created. A null obj with a non-null class therefore gets a fresh instance, and a
     * subclass instance is replaced.
     */
    public static final <T> T ensureInstance(final T obj, final Class<? extends T> _class) {

        return AndroidUtil.isInstanceOf(obj, _class)? obj : AndroidUtil.newInstance(_class);
    }

    /**
     * Returns fallback when the context is null or the id is not found as an integer resource; a
     * NotFoundException is logged at debug level before falling back.
     */
    public static final int getIntegerOr(final Context context, final int resourceId, final int fallback) {

        final Resources resources = getResources(context);
        if(resources != null) {
            try {
                return resources.getInteger(resourceId);
            } catch (Resources.NotFoundException ex) {
                AppLog.logDebug(AndroidUtil.class, ex, true);
                return fallback;
            }
        } else {
            return fallback;
        }
    }

    /**
     * Same lookup as getBooleanResourceOr, with false as the fallback.
     */
    public static final boolean getBooleanResource(final Context context, final int resourceId) {

        return getBooleanResourceOr(context, resourceId, false);
    }

    public static final boolean getBooleanResourceOr(final Context context, final int resourceId, final boolean fallback) {

        final Resources resources = getResources(context);
        if(resources != null) {
            try {
                return resources.getBoolean(resourceId);
            } catch(Resources.NotFoundException ex) {
                AppLog.logDebug(AndroidUtil.class, ex, true);
                return fallback;
            }
        } else {
            return fallback;
        }
    }

    /**
     * Reads an integer resource and maps it to {@link View#GONE} or {@link View#VISIBLE}.
     * Any other value returns <code>defaultViewId</code>.
     */
    public static final int getVisibilityResource(final Context context, final int resourceId, final int defaultViewId) {

        // Both codes are created only on the first call and then reused, so later calls skip the
        // construction.
        if(visibleCode == null)
            visibleCode = new ResourceRef(IntegerRes.cs_int_view_visibility_visible, Integer.MAX_VALUE);
        if(goneCode == null)
            goneCode = new ResourceRef(IntegerRes.cs_int_view_visibility_gone, Integer.MAX_VALUE);

        // The gone code is used as fallback, so a missing resource results in "GONE"
        final int fromResource = AndroidUtil.getIntegerOr(context, resourceId, goneCode.resolve(context));
        // A stored value of Integer.MAX_VALUE is treated as unset and yields defaultViewId before
        // either code is compared.
        if(fromResource == Integer.MAX_VALUE) {
            return defaultViewId;
        } else {
            // The gone code is checked first, so if both codes resolve to the same integer the
            // result is View.GONE. For example, a resource holding the visible code's value
            // returns View.VISIBLE, and any value matching neither code returns defaultViewId.
            if(fromResource == goneCode.resolve(context)) {
                return View.GONE;
            } else if(fromResource == visibleCode.resolve(context)) {
                return View.VISIBLE;
            } else {
                return defaultViewId;
            }
        }
    }

    /**
     * Returns a hash from the path of the external storage directory
     * joined with the package name.
     *
     * @param context The context object.
     * @return The hash or <code>null</code>, if the package name is not available.
     */
    public static final String getStoragePackageHash(final Context context) {
        String packageName;
        String path;

        packageName = getPackageName2(context);
        if(packageName == null)
            return null;

        path = getExternalStoragePath();
        // The storage path and the package name are joined with no separator before they are
        // hashed.
        return FileUtil.hashOf(path + packageName);
    }
    
    public static final boolean hasContext(final Context context) {
        
        return context != null;
    }
    
    /**
     * Returns the application context of the given context, or null for a null context.
     */
    public static final Context getAppContext(final Context context) {
        
        return context != null ? context.getApplicationContext() : null;
    }

    /**
     * @return String, normalized absolute path to external storage.
     */
    public static final String getExternalStoragePath() {
        File dir;
        String path;

        dir = Environment.getExternalStorageDirectory();
        path = dir.getAbsolutePath();
        // The absolute path goes through FileUtil.normalizePath before it is returned.
        return FileUtil.normalizePath(path);
    }

    public static final String getClassName(final Class<?> _class) {

        return _class.getName();
    }

    /**
     * object must be non-null, because getClass is called on it directly.
     */
    public static final String getClassName(final Object object) {

        return AndroidUtil.getClassName(object.getClass());    
    }

    /**
     * Tests for an exact class match rather than instanceof. For example, an ArrayList checked
     * against AbstractList returns false because the runtime class is ArrayList. If both arguments
     * are null the result is true; if exactly one is null it is false.
     */
    public static final <T> boolean isInstanceOf(final T obj, final Class<? extends T> _class) {

        // The XOR is true when exactly one argument is null. Negated, the outer branch runs when
        // both are null or both are set.
        if(!(obj == null ^ _class == null)) {
            if(obj != null) {
                final Class typeClass = obj.getClass();
                if(typeClass != null && typeClass.equals(_class)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public static final String getDeviceModel() {

        return Build.MODEL;
    }

    public static final String getAndroidVersion() {

        return Build.VERSION.RELEASE;
    }

    public static final String getAppVersionTag(final Context appContext) {

        // "0" is the version name used when no package info can be read, and the result is passed
        // through Strings.nullToEmpty.
        return Strings.nullToEmpty(AndroidUtil.getAppVersionName(appContext, "0"));
    }

    /**
     * Returns a parser for an xml resource.
     *
     * @param context must have {@link Context}
     * @param resourceId by the value <code>0</code> returns <code>null</code>
     * @return parser which parses the xml-resource - <code>null</code> if resource id
     *         is <code>0</code>, the resource is not found or Android resources is <code>NULL</code>.
     */
    public static final XmlResourceParser getXmlResource(final Context context, final int resourceId) {

        // Resource id 0 is rejected up front, without touching Resources.
        if(resourceId == 0) {
            return null;
        }
        final Resources res = getResources(context);
        if(!(res == null)) {
            try {
                return res.getXml(resourceId);
            } catch (Resources.NotFoundException ex) {
                AppLog.logDebug(AndroidUtil.class, ex, true);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null when the package manager or the package name is unavailable, for example for a
     * null context, or when the package is not found. Flags 0 request no extra data.
     */
    public static final PackageInfo getPackageInfo(final Context appContext) {

        final PackageManager manager = AndroidUtil.getPackageManager(appContext);
        if(manager == null) {return null;}
        final String packageName = AndroidUtil.getPackageName2(appContext);
        if(packageName == null) {return null;}

        try {
            return manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ex) {
            AppLog.logDebug(AndroidUtil.class, ex, true);
            return null;
        }
    }

    /**
     * System method {@link Context#getPackageName()} of the application context.
     * @param appContext The application context.
     * @return The package name, if context is not <code>null</code> - otherwise NULL.
     */
    public static final String getPackageName2(final Context appContext) {

        // Resolves the name through getApplicationContext rather than through the given context
        // directly.
        return appContext != null? appContext.getApplicationContext().getPackageName() : null;
    }

    /**
     * Returns the version code, if available. Otherwise return
     * a version code of <code>0</code>.
     *
     * @param appContext The application context to get version code.
     * @return The version code. If not available, always "0".
     * @see PackageInfo#versionCode
     */
    public static final int getVersionCode(final Context appContext) {

        final PackageInfo info = getPackageInfo(appContext);
        if(info == null)
            return 0;
        else
            return info.versionCode;
    }

    /**
     * Returns the version name, if available. Otherwise return
     * a name that is <code>defaultName</code>.
     *
     * @param appContext The application context to get version name.
     * @param defaultName The default name.
     * @return The version name. If not available, always <code>defaultName</code>.
     * @see PackageInfo#versionName
     */
    public static final String getAppVersionName(final Context appContext, final String defaultName) {
        final PackageInfo info;

        info = getPackageInfo(appContext);
        // Only a missing PackageInfo substitutes defaultName; a PackageInfo whose versionName is
        // null still returns null.
        return info != null? info.versionName : defaultName;
    }

    public static final String buildUserAgent(final Context context, final boolean withMainApp, final boolean withResolution, final boolean withAbis, final boolean withSdk) {

        final Locale locale;

        locale = Locale.getDefault();
        // The locale tag is language, a dash, then country. For example, German in Germany gives
        // de-DE, and a locale with no country gives a tag ending in a dash.
        return AndroidUtil.buildUserAgent(context, locale.getLanguage()+ "-" +locale.getCountry(), withMainApp, withResolution, withAbis, withSdk);
    }

    /**
     * With every option false the result has the shape
     * App-<versionName>(<versionCode>)-<localeTag>-Android-[<model>]-<release>-<packageName>. For
     * example, version 1.2, code 12, tag de-DE, model X1, release 13 and package my.app give
     * App-1.2(12)-de-DE-Android-[X1]-13-my.app.
     */
    public static final String buildUserAgent(final Context context, final String localeTag, final boolean withMainApp, final boolean withResolution, final boolean withAbis, final boolean withSdk) {

        final String abiCodes;
        final String appVersionName;
        final String clientAgent;
        final String deviceModel;
        final String osVersion;
        final String packageName;
        final String resolution;
        final String sdkCode;
        final String versionNumber;

        // This is the app version name, not the API version
        appVersionName = AndroidUtil.getAppVersionTag(context);

        // The version code turned into text; it is 0 when package info is unavailable.
        versionNumber = AndroidUtil.getVersionCode(context)+ "";
        // Square brackets inside the model name are replaced by HTML numeric entities, so the
        // brackets added around it are the only ones in that part. For example, the model A[2]
        // becomes [A&#91;2&#93;].
        deviceModel = "[" +Strings.nullToEmpty(getDeviceModel()).replace("[", "&#91;").replace("]", "&#93;")+ "]";

        packageName = getPackageName2(context);

        // When withMainApp is set, /pga or /pgi is placed inside the version parentheses, chosen
        // by isMainApp; otherwise this part is empty.
        final String mainAppString = !withMainApp? "" : (isMainApp? "/pga" : "/pgi");

        // The resolution part is a dash, the string resource value, a slash, and the result of
        // converting 100dp to pixels through CsViewUtils.
        resolution = !withResolution? "" : ("-" +Strings.stringOrEmpty(context, StringIds.cs_str_resolution_value)+ "/" +
                CsViewUtils.dpToPixels(context, 100.0F));

        // The supported ABIs are joined with commas and wrapped as -[...].
        abiCodes = withAbis? ("-[" +Strings.join(Build.SUPPORTED_ABIS, ",", true)+ "]") : "";

        // The SDK level goes in parentheses directly after the OS release, e.g. 13(33).
        sdkCode = withSdk? ("(" +Build.VERSION.SDK_INT+ ")") : "";

        // The os version
        osVersion = AndroidUtil.getAndroidVersion();
        // String concatenation turns a null package name, as returned for a null context, into the
        // text null at the end.
        clientAgent = "App-" +appVersionName+ "(" +versionNumber + mainAppString +")-" +Strings.nullToEmpty(localeTag)+ "-Android-" +deviceModel+ "-" +osVersion + sdkCode + resolution + abiCodes +"-" +packageName;

        if (AppLog.enabled)
            AppLog.logInfo(AndroidUtil.class, clientAgent);

        return clientAgent;
    }

    public static final Resources getResources(final Context context) {

        return context != null? context.getResources() : null;
    }

    public static final String getUserAgent(final Context context) {

        // Uses the default locale and none of the optional parts.
        return buildUserAgent(context, false, false, false, false);
    }

    public static final int getResourceTypeCodeFor(final Context context, final int resourceId) {

        return AndroidUtil.getResourceTypeCode(AndroidUtil.getResources(context), resourceId);
    }

    /**
     * Maps the type name reported by Resources to a TYPE_ constant. For example, an id of type
     * color gives TYPE_COLOR (3), while id 0 gives TYPE_NONE before resources are even checked. A
     * lookup that throws, such as one for an id that does not exist, gives TYPE_UNKNOWN.
     */
    public static final int getResourceTypeCode(final Resources resources, final int resourceId) {

        if(resourceId == 0) {
            return TYPE_NONE;
        }
        if(resources == null) {
            return TYPE_UNKNOWN;
        }
        try {
            final String typeString = resources.getResourceTypeName(resourceId);
            if(!Strings.isEmpty(typeString)) {
                // Type names not listed here, such as mipmap or anim, reach the default branch,
                // are logged as warnings and map to TYPE_UNKNOWN.
                switch (typeString) {
                    case "string":
                        return TYPE_STRING;
                    case "drawable":
                        return TYPE_DRAWABLE;
                    case "id":
                        return TYPE_ID;
                    case "integer":
                        return TYPE_INTEGER;
                    case "bool":
                        return TYPE_BOOL;
                    case "xml":
                        return TYPE_XML;
                    case "layout":
                        return TYPE_LAYOUT;
                    case "color":
                        return TYPE_COLOR;
                    case "dimen":
                        return TYPE_DIMEN;
                    case "raw":
                        return TYPE_RAW;
                    default: {
                        if (AppLog.enabled)
                            AppLog.logWarn(AndroidUtil.class, "unknown resource type \"" + typeString + "\" for id: " + resourceId);

                        return TYPE_UNKNOWN;
                    }
                }
            } else {
                if (AppLog.enabled)
                    AppLog.logWarn(AndroidUtil.class, "unknown resource type \"" + typeString + "\" for id: " + resourceId);

                return TYPE_UNKNOWN;
            }
        } catch(Exception ex) {
            AppLog.logDebug(AndroidUtil.class, ex, true);
            return TYPE_UNKNOWN;
        }
    }

    public static final PackageManager getPackageManager(final Context context) {

        return context == null? null : context.getPackageManager();
    }

    public static final ContentResolver getContentResolver(final Context context) {

        return context != null? context.getContentResolver() : null;
    }

    public static final String getFilesDirPath(final Context context) {

        String internalStoragePath;

        // Returns the normalized absolute path of the internal files directory, or null for a null
        // context.
        internalStoragePath = context!=null? context.getFilesDir().getAbsolutePath() : null;
        if(internalStoragePath != null) {
            internalStoragePath = FileUtil.normalizePath(internalStoragePath);
        }
        return internalStoragePath;
    }
}
