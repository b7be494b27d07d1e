/*
 * Shows a water hardness category as three circle icons and opens an info page when its info icon
 * is tapped. The icon matching the category is filled green, yellow or red. The constructor binds
 * the icons and the info button. setCategory then swaps images. onClick first notifies the
 * optional info listener and then launches MainpageInfoActivity with HTML text built from string
 * resources.
 */
package de.zentedor.syr.connect.sc.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.drawable.DrawableIds;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.device.type.WaterHardnessClass;
import app.ui.text.TextBuilder;

import de.zentedor.syr.connect.ui.activity.dialog.MainpageInfoActivity;
import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;
import de.zentedor.tools.ui.CsLayoutView;
import de.zentedor.tools.ui.CsViewUtils;

/**
 * The UI view that is able to display a water hardness category.
 */
public final class WaterHardnessCategoryView extends CsLayoutView implements View.OnClickListener
{
    /**
     * The three category icons. setCategory gives at most one of them a coloured image and the
     * rest the empty-border circle.
     */
    private ImageView lowIcon = null;
    private ImageView midIcon = null;
    private ImageView highIcon = null;
    
    private View infoButton = null;
    
    /**
     * Optional listener told about info clicks before the info page opens; while null, no one is
     * notified.
     */
    private UiInfoableButtonView.InfoClickListener infoListener = null;

    /**
     * Creates a new water hardness category view.
     */
    public WaterHardnessCategoryView(Context context)
    {
        super(context);
        
        bindViews();
    }
    
    /**
     * Looks up children by id in this view, so it runs after the superclass constructor. The view
     * registers itself as the info button's click listener, which is how onClick receives
     * infoButton as sender.
     */
    private final void bindViews()
    {
        lowIcon = (ImageView) findViewById(Ids.ivRowWaterHardnessCategoryLow);
        midIcon = (ImageView) findViewById(Ids.ivRowWaterHardnessCategoryMid);
        highIcon = (ImageView) findViewById(Ids.ivRowWaterHardnessCategoryHigh);
        
        infoButton = findViewById(Ids.ivRowWaterHardnessCategoryInfo);
        CsViewUtils.setOnClickListener(this, infoButton);
    }
    
    @Override
    protected final int getLayoutId()
    {
        return Layouts.view_v2019_sc_devices_ov_item_description_water_hardness_category;
    }
    
    @Override
    public final void onClick(View sender)
    {
        if (sender != null)
        {
            // Only the info button is handled; any other sender is ignored.
            if (sender == infoButton)
            {
                UiInfoableButtonView.InfoClickListener listener = infoListener;
                if (listener != null) listener.onInfoClick(this);
                
                // Builds HTML text: the main explanation, then one paragraph per category
                // separated by double breaks. Each paragraph starts with a bullet in the colour
                // setCategory uses for that category: low green, mid yellow, high red.
                final TextBuilder tb = new TextBuilder();
                tb.appendResource( StringIds.device_safetech_guide_waterhardness_text_main );
                tb.appendText("<br/><br/>");
                tb.appendText("<font size=\"12\" color=\"green\">&#9679;</font> ");
                tb.appendResource( StringIds.device_safetech_guide_waterhardness_text_green );
                tb.appendText("<br/><br/>");
                tb.appendText("<font size=\"12\" color=\"yellow\">&#9679;</font> ");
                tb.appendResource( StringIds.device_safetech_guide_waterhardness_text_yellow );
                tb.appendText("<br/><br/>");
                tb.appendText("<font size=\"12\" color=\"red\">&#9679;</font> ");
                tb.appendResource( StringIds.device_safetech_guide_waterhardness_text_red );
                
                MainpageInfoActivity.startWithInfo(getContext(), null, tb, true);
            }
        }
    }

    /**
     * Sets the water hardness category of this view.
     */
    public final void setCategory(WaterHardnessClass category)
    {
        // Image for every icon that does not match. For whcMid, low and high get this image and
        // mid gets the yellow circle. A null or unlisted category leaves all three empty.
        final int gn = DrawableIds.drw_v2019_login_circle_10x10_clr_empty_border;
        CsViewUtils.setImageResource
        (
                lowIcon, 
                (category == WaterHardnessClass.whcLow) ? DrawableIds.drw_v2019_login_circle_10x10_clr_green_border : gn
        );
        CsViewUtils.setImageResource
        (
                midIcon, 
                (category == WaterHardnessClass.whcMid) ? DrawableIds.drw_v2019_login_circle_10x10_clr_yellow_border : gn
        );
        CsViewUtils.setImageResource
        (
                highIcon, 
                (category == WaterHardnessClass.whcHigh) ? DrawableIds.drw_v2019_login_circle_10x10_clr_red_border : gn
        );
    }
    
    /**
     * Sets the listener for the info button of this view.
     */
    public final void setOnInfoClickListener(UiInfoableButtonView.InfoClickListener listener)
    {
        infoListener = listener;
    }
}
