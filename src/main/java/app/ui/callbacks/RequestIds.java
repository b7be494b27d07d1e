package app.ui.callbacks;

import app.resources.IntegerRes;
import app.util.ResourceRef;

/**
 * Request ids for sub-page results, each read from an integer resource. Pages compare an incoming
 * request code with the resolved ids in turn, so each field must resolve to a distinct value.
 */
public final class RequestIds {

    public static final ResourceRef variant1 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_1);
    public static final ResourceRef variant2 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_2);
    public static final ResourceRef variant3 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_3);
    public static final ResourceRef variant4 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_4);
    public static final ResourceRef variant5 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_5);
    public static final ResourceRef variant6 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_6);
    public static final ResourceRef variant7 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_7);
    public static final ResourceRef variant8 = new ResourceRef(IntegerRes.app_int_request_id_syr_variant_8);

}
