/*
 * Holds int ids for animation resources, one public static constant per animation name. The values
 * rise by one in declaration order, from 2130771968 to 2130771996, with no gaps. Most fields are
 * set where they are declared; eight blank finals get their values in the static block instead.
 */
package app.drawable;

public final class AnimResources
{
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    /**
     * This is a blank final, set once in the static block below. Because it is not initialized
     * with a constant expression, it is not a compile-time constant: other classes read it at run
     * time, and it cannot be used as a switch case label or an annotation value.
     */
    public static final int cs_anim_dlg_push_bottom_in ;
    public static final int cs_anim_dlg_push_bottom_in_full_alpha = 2130771979;
    public static final int cs_anim_dlg_push_bottom_out ;
    public static final int cs_anim_dlg_push_bottom_out_full_alpha = 2130771981;
    public static final int cs_anim_dlg_push_popup_in ;
    public static final int cs_anim_dlg_push_popup_out ;
    public static final int cs_anim_dlg_push_top_in = 2130771984;
    public static final int cs_anim_dlg_push_top_out = 2130771985;
    public static final int cs_anim_push_left_in ;
    public static final int cs_anim_push_left_out ;
    public static final int cs_anim_push_right_in ;
    public static final int cs_anim_push_right_out ;
    public static final int cs_anim_stay = 2130771990;
    public static final int design_bottom_sheet_slide_in = 2130771991;
    public static final int design_bottom_sheet_slide_out = 2130771992;
    public static final int design_snackbar_in = 2130771993;
    public static final int design_snackbar_out = 2130771994;
    public static final int tooltip_enter = 2130771995;
    public static final int tooltip_exit = 2130771996;

    /**
     * Runs once when the class is initialized and fills the eight blank finals. The values fit the
     * sequence, for example 2130771978 falls between abc_slide_out_top and the full-alpha variant.
     */
    static 
    {
        cs_anim_dlg_push_bottom_in = 2130771978;
        cs_anim_dlg_push_bottom_out = 2130771980;
        cs_anim_dlg_push_popup_in = 2130771982;
        cs_anim_dlg_push_popup_out = 2130771983;
        cs_anim_push_left_in = 2130771986;
        cs_anim_push_left_out = 2130771987;
        cs_anim_push_right_in = 2130771988;
        cs_anim_push_right_out = 2130771989;
    }
}
