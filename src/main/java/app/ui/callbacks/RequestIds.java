/*
 * Collects request ids as ResourceRef constants, each wrapping an integer resource, so pages can
 * start another page for a result and tell the returns apart. A page turns a constant into a
 * number with getRequestCode and compares it with the code that reaches onActivityResult. The
 * numbers themselves come from the integer resources, so two constants clash only if their
 * resources hold the same value.
 */
package app.ui.callbacks;

import app.resources.IntegerRes;
import app.util.ResourceRef;

public final class RequestIds {

    /**
     * The eight variant ids carry no fixed meaning here; a page gives them one by aliasing them,
     * as BriteRexUserInfoPage does with the first three for its coin wheel, scan and refresh.
     */
    public static final ResourceRef variant1 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_1);
    public static final ResourceRef variant2 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_2);
    public static final ResourceRef variant3 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_3);
    public static final ResourceRef variant4 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_4);
    public static final ResourceRef variant5 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_5);
    public static final ResourceRef variant6 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_6);
    public static final ResourceRef variant7 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_7);
    public static final ResourceRef variant8 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_8);
    /**
     * The wifi and connect ids are plain declarations as well; whichever page starts a flow with
     * one of them must compare against the same constant when the result comes back.
     */
    public static final ResourceRef wifiScan = new ResourceRef(IntegerRes.app_int_request_id_wifi_scan);
    public static final ResourceRef wifiFailed = new ResourceRef(IntegerRes.app_int_request_id_wifi_failed);
    public static final ResourceRef wifiList = new ResourceRef(IntegerRes.app_int_request_id_wifi_list);
    public static final ResourceRef wifiCredentials = new ResourceRef(IntegerRes.app_int_request_id_wifi_credentials);
    public static final ResourceRef wifiKey = new ResourceRef(IntegerRes.app_int_request_id_wifi_key);
    public static final ResourceRef wifiChange = new ResourceRef(IntegerRes.app_int_request_id_wifi_change);
    public static final ResourceRef wifiChanged = new ResourceRef(IntegerRes.app_int_request_id_wifi_changed);
    public static final ResourceRef connectSucceeded = new ResourceRef(IntegerRes.app_int_request_id_connect_succeeded);
    public static final ResourceRef connectFailed = new ResourceRef(IntegerRes.app_int_request_id_connect_failed);
    public static final ResourceRef connectRetry = new ResourceRef(IntegerRes.app_int_request_id_connect_retry);

}
