/*
 * Shows the main-page menu as an overlay list of the configured visible buttons, closed by a back
 * icon or a close area. open records which page launched the menu. When a button is picked,
 * onResult starts its target only if the menu was not launched from one of that target's activity
 * classes. The menu then closes for visible entries. Entering and leaving use the CsTransitions
 * animations.
 */
package de.zentedor.syr.connect.ui.activity;

import android.content.Context;
import android.view.View;

import app.page.config.AppConfig;
import app.page.config.ScreenConfig;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.Strings;
import app.text.callback.Callback;
import app.ui.adapters.MenuAdapter;
import app.util.AndroidUtil;
import app.util.ArgumentBundle;
import app.util.Bundler;
import c.a.c.n.fragment.FragmentRegistry;
import app.util.view.ViewApplier;

import de.zentedor.tools.ui.CsActivity;
import de.zentedor.tools.ui.CsNamedPage;
import de.zentedor.tools.ui.CsOverlayActivity;
import de.zentedor.tools.ui.CsRecyclerViewLinear;
import de.zentedor.tools.ui.CsTransitions;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.style.ScreenStyle;

public final class UiMainpageMenuActivity extends CsOverlayActivity implements View.OnClickListener, Callback<ScreenConfig.ButtonList.ButtonEntry>
{
    /**
     * Intent key for the caller's name, written by open and read back by isCalledFrom.
     */
    private static final int dataKey = Ids.intent_extra_id_data_1;
    
    private View backButton = null;
    private View closeArea = null;
        
    public static final void open(Context context)
    {
        ArgumentBundle intent = CsActivity.createIntent(context, UiMainpageMenuActivity.class);
        // CsNamedPage callers are recorded by page name and all others by class name. isCalledFrom
        // compares against class names, so a page name matches only when it equals that class name
        // string.
        String callerName = 
        (
                (context instanceof CsNamedPage) ? 
                        ((CsNamedPage)context).getPageName() : 
                        AndroidUtil.getClassName((Object) context)
        );
        
        intent.putIdString(dataKey, callerName);
        
        CsActivity.start(context, intent);
    }
    
    /**
     * Returns false for a null or empty class array or for a missing caller name. Example: when
     * opened from MainActivity and given an array containing MainActivity.class, the two class
     * names match and it returns true.
     */
    private final boolean isCalledFrom(Class<?>[] callerClasses)
    {
        if ((callerClasses != null) && (callerClasses.length != 0))
        {
            String caller = getArguments().getIdString(dataKey);
            if (! Strings.isEmpty(caller))
            {            
                for (Class<?> callerClass : callerClasses)
                {
                    if (caller.equals(AndroidUtil.getClassName(callerClass)))
                    {
                        return true;
                    }
                }
            }
        }
        
        return false;
    }

    @Override
    public final void onResult(ScreenConfig.ButtonList.ButtonEntry entry)
    {
        // Only open the target page when the menu was not opened from it
        if (! isCalledFrom(entry.getActivityClasses()))
        {
            entry.accept(this);
        }
                
        // Invisible entries leave the menu open after the click.
        if (entry.isVisible())
        {
            finish();
        }
    }

    @Override
    protected final void onPrepareContent(Bundler bundler)
    {
        super.onPrepareContent(bundler);
        
    }

    @Override
    protected final void onCreateContent(Bundler savedState, FragmentRegistry registry)
    {
        super.onCreateContent(savedState, registry);
        
        this.setContentView(Layouts.act_v2019_mainpage_menu);        
        
        final ScreenConfig config = AppConfig.getMenuConfig(getConfig());
        
        // The background applier is optional; without one, the layout's background stays.
        final ViewApplier bg = config.getBackground();
        if (bg != null)
        {
            bg.apply(findViewById(Ids.rlMenuBg));
        }
        
        final CsRecyclerViewLinear listView = (CsRecyclerViewLinear) findViewById(Ids.rvMainpageMenuContent);
        if (listView != null)
        {
            final MenuAdapter adapter = new MenuAdapter();
            adapter.setClickListener(this);
            // Lists only the buttons the config reports as visible for this activity; each tap
            // comes back through onResult.
            adapter.setItems(config.getVisibleButtons(this), false);
            
            listView.setAdapter(adapter);
        }
        
        backButton = findViewById(Ids.iv_mainpage_menu_back);
        closeArea = findViewById(Ids.vMenuCloseClickable);
        
        CsViewUtils.setOnClickListeners(this, backButton, closeArea);
    }
    
    @Override
    protected final ScreenStyle createStyle()
    {
        return ScreenStyle.createDefault();
    }

    @Override
    public void onClick(View v)
    {
        // Both the back icon and the close area just finish the overlay.
        if ((v != null) && ((v == backButton) || (v == closeArea)))
        {
            finish();
        }
    }

    @Override
    protected final void onEnter()
    {
        CsTransitions.applyEnterTransition(this);
    }

    @Override
    protected final void onExit()
    {
        CsTransitions.applyExitTransition(this);
    }
}
