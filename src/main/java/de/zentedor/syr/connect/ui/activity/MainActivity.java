/*
 * Hosts the app's main page, driven by the MainPageConfig read in onCreateContent: a configurable
 * background and company image, a menu icon, three menu buttons and an optional login-data area.
 * Tapping the menu icon opens UiMainpageMenuActivity, and tapping the login area shows the subpage
 * behind loginTarget. Each MainpageButton forwards taps to its configured menu item or its info
 * action. The login area is refreshed on creation and on each resume. It is also refreshed after
 * an OK result for loginTarget, which additionally logs the user out of ReportCache.
 */
package de.zentedor.syr.connect.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import app.page.config.AppConfig;
import app.page.config.MainPageConfig;
import app.report.loader.cache.ReportCache;
import app.resources.Ids;
import app.resources.Layouts;
import app.ui.callbacks.RequestIds;
import app.ui.subpages.SubpageBase;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ResourceRef;
import c.a.c.n.fragment.FragmentRegistry;
import de.zentedor.tools.ui.ActivityHost;
import app.util.view.ViewApplier;

import de.zentedor.tools.ui.CsActivity;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.result.ResultData;
import de.zentedor.tools.ui.style.BarStyle;
import de.zentedor.tools.ui.style.ScreenStyle;

public final class MainActivity extends CsActivity implements View.OnClickListener
{

    /**
     * Request reference used both to show the login subpage in onClick and to recognise its result
     * in handleResult, so both uses depend on this one value.
     */
    private static final ResourceRef loginTarget = RequestIds.variant1;

    /**
     * Set in onCreateContent to whether the config defines a login button, not from the cache.
     * While false, refreshLoginData keeps the login area hidden.
     */
    private boolean loggedIn = false;

    /**
     * Copied from the config's translucent-status-bar flag and read by createStyle. Its initial
     * false gives an opaque status bar.
     */
    private boolean lightStyle = false;
    
    private ImageView hamburgerIcon = null;
    private TextView subtitleView = null;
    private View loginDataView = null;

    private static final ArgumentBundle newIntent(Context context)
    {
        return new ArgumentBundle(context, MainActivity.class);
    }

    /**
     * Entry point: builds an ArgumentBundle targeting this class and starts it through CsActivity.
     */
    public static final void launch(Context context)
    {
        CsActivity.start(context, newIntent(context));
    }

    /**
     * With a login button configured, the subtitle shows the cached user's name, or null text when
     * there is no user. The login area is then visible only for a valid cached login, and its
     * activated state follows getFileCryptParams. Without a login button the area is simply
     * hidden.
     */
    private final void refreshLoginData()
    {        
        if (loggedIn)
        {
            final ReportCache cache = ReportCache.getInstance(this);
            
            CsViewUtils.setText(subtitleView, cache.hasUser() ? cache.getUser().getName() : null);            
            CsViewUtils.setVisible(loginDataView, cache.isValidLogin(this));
            
            if (loginDataView != null)
            {
                loginDataView.setActivated(cache.getFileCryptParams());
            }
        }
        else
        {
        	CsViewUtils.setVisible(loginDataView, false);
        }
    }

    @Override
    protected final void onCreateContent(Bundler savedState, FragmentRegistry registry)
    {
        super.onCreateContent(savedState, registry);

        // All main-page content comes from this config; loggedIn and lightStyle are set from it
        // before any view is built.
        final MainPageConfig config = AppConfig.getMainPageConfig(getConfig());
        
        MainPageConfig.LoginButton loginButton = config.getLoginButton();
        loggedIn = (loginButton != null);
        
        lightStyle = config.isStatusBarTranslucent();

        setContentView(Layouts.act_v2019_main);
        
        ViewStub vsBackground = (ViewStub) findViewById(Ids.vsMainpageBackgroundPlaceholder);
        ViewStub vsCompanyImage = (ViewStub) findViewById(Ids.vsMainpageCompanyImagePlaceholder);
        
        // Each stub is replaced with the layout the config names, so the background and company
        // image vary per configuration.
        CsViewUtils.inflateStub(vsBackground, config.getBackgroundLayout());
        CsViewUtils.inflateStub(vsCompanyImage, config.getCompanyImageLayout());
        
        hamburgerIcon = (ImageView) findViewById(Ids.iv_mainpage_hamburger_menu);        
        // A drawable id of 0 keeps the icon given in the layout.
        final int hamburger = config.getMenuDrawable();
        if (hamburger != 0)
        {
        	CsViewUtils.setImageResource(hamburgerIcon, hamburger);                	
        }
        
        // Menu items 0, 1 and 2 are bound to three fixed groups of view ids. No reference to the
        // buttons is kept here; each MainpageButton registers itself as click listener on its own
        // views.
        new MainpageButton(this, config.getMenuItem(0), Ids.rlMainpageButton1_Base, Ids.rlMainpageButton1_Button, Ids.ivMainpageButton1_ButtonImage, Ids.tvMainpageButton1_Title, Ids.rlMainpageButton1_InfoButton);
        new MainpageButton(this, config.getMenuItem(1), Ids.rlMainpageButton2_Base, Ids.rlMainpageButton2_Button, Ids.ivMainpageButton2_ButtonImage, Ids.tvMainpageButton2_Title, Ids.rlMainpageButton2_InfoButton);
        new MainpageButton(this, config.getMenuItem(2), Ids.rlMainpageButton3_Base, Ids.rlMainpageButton3_Button, Ids.ivMainpageButton3_ButtonImage, Ids.tvMainpageButton3_Title, Ids.rlMainpageButton3_InfoButton);
        
        loginDataView = findViewById(Ids.rlMainpageLoginData);
        subtitleView = (TextView) findViewById(Ids.tv_mainpage_subtitle);
        
        // Padding, text colour and background are applied only when a login button is configured;
        // a text colour of 0 leaves the layout's colour.
        if (loginButton != null)
        {
        	CsViewUtils.setPadding(loginDataView, loginButton.getPaddingHorizontal(), loginButton.getPaddingVertical());
        	int textColor = loginButton.getTextColor();
        	if (textColor != 0)
        	{
        		CsViewUtils.setTextColor(subtitleView, textColor);
        	}
        	
        	ViewApplier va = loginButton.getBackground();
        	if (va != null)
        	{
        		va.apply(loginDataView);
        	}
        }
        
        // Must run after loginDataView and subtitleView are found, because it writes into both.
        refreshLoginData();
        
        CsViewUtils.setOnClickListeners(this, hamburgerIcon, loginDataView);
    }

    @Override
    protected final boolean handleResult(int requestCode, int resultCode, ResultData data)
    {
        // The logout result is consumed even when it is not RESULT_OK. Only success logs out of the
        // cache.
        if (requestCode == getRequestCode(loginTarget))
        {
            if (resultCode == Activity.RESULT_OK)
            {
                ReportCache.getInstance(this).logout(this);
                // Re-reads the cache so the login area shows the logged-out state right away.
                refreshLoginData();                
            }
            
            return true;
        }
        
        return super.handleResult(requestCode, resultCode, data);
    }
    
    @Override
    protected final ScreenStyle createStyle()
    {
        ScreenStyle style = new ScreenStyle();
        
        // The status bar follows lightStyle, while the navigation bar below is made translucent in
        // every case.
        BarStyle section = style.getStatusBar();
        if (lightStyle)
        {        	
        	section.setTranslucent();
        }
        else
        {
        	section.setOpaque();        	        	
        }
        
        section = style.getNavigationBar();
        
        section.setTranslucent();
        
        return style;
    }

    @Override
    public final void onClick(View v)
    {
        if (v != null)
        {
            if (v == hamburgerIcon)
            {
                UiMainpageMenuActivity.open(this);
            }
            else if (v == loginDataView)
            {
                SubpageBase.show(this, loginTarget);
            }
        }
    }

    /**
     * Binds one configured menu item to a button with its title and icon, plus a separate info
     * icon. Taps are forwarded to the item or to its info action.
     */
    private static final class MainpageButton implements View.OnClickListener
    {
        private final MainPageConfig.MenuItemList.MenuItem2<?> entry;
        private final ImageView imageView;
        private final View baseView;
        
        MainpageButton
        ( 
                CsActivity activity, 
                MainPageConfig.MenuItemList.MenuItem2<?> entry, 
                int baseId, 
                int buttonId, 
                int imageId, 
                int titleId,
                int infoButtonId) 
        {
            this.entry = entry;
            
            final View baseView = activity.findViewById(baseId);
            // The info icon is looked up in the whole activity, while the button, title and icon
            // are looked up inside the base view.
            imageView = (ImageView) activity.findViewById(infoButtonId);
            
            this.baseView = (baseView == null) ? null : baseView.findViewById(buttonId);
            
            if (this.baseView != null)
            {
                // A null entry gives title resource 0.
                CsViewUtils.setTextRes((TextView) this.baseView.findViewById(titleId), (entry == null) ? 0 : entry.getTitleId());
                
            }

            if (this.baseView != null)
            {
                ImageView icon = (ImageView) this.baseView.findViewById(imageId);
                
                final int iconId = (entry == null) ? 0 : entry.getDrawableId();
                if (iconId != 0)
                {
                    CsViewUtils.setImageResource(icon, iconId);                    
                }
            }
            
            CsViewUtils.setOnClickListeners(this, this.baseView, imageView);         

            // If the entry is missing or not available for this activity, both the base container
            // and the info icon are hidden. Here that is the local baseView found by baseId, not
            // the button field. An available entry without info hides only the info icon. An info
            // drawable of 0 keeps the layout's image.
            if ((entry != null) && entry.isAvailable(activity))
            {
                MainPageConfig.MenuItemList.MenuItem2.MenuItemInfo info = entry.getInfo();
                if (info == null)
                {
                    CsViewUtils.showOrHide(false, imageView);                                    
                }
                else
                {
                    final int icon = info.getDrawableId();
                    if (icon != 0)
                    {                    
                        CsViewUtils.setImageResource(imageView, icon);
                    }
                }
            }
            else
            {
                CsViewUtils.showOrHideAll(false, baseView, imageView);
            }
        }
        
        @Override
        public final void onClick(View sender)
        {
            // Taps do nothing when there is no entry. A button tap runs the entry with the hosting
            // activity, and an info-icon tap runs the entry's info. Either does nothing if no
            // activity is found from the view's context.
            if ((sender != null) && (entry != null))
            {
                if (sender == baseView)
                {
                    CsActivity activity = CsViewUtils.findActivity(sender.getContext());
                    if (activity != null)
                    {
                        entry.accept((ActivityHost) activity);
                    }
                }
                else if (sender == imageView)
                {
                    MainPageConfig.MenuItemList.MenuItem2.MenuItemInfo info = entry.getInfo();
                    if (info != null)
                    {
                        CsActivity activity = CsViewUtils.findActivity(sender.getContext());
                        if (activity != null)
                        {
                            info.accept(activity);
                        }
                    }
                }
            } 
        }
    }

    @Override
    protected final void onResume()
    {
        super.onResume();

        // Refreshing here picks up login changes made while another screen was in front.
        refreshLoginData();
    }
}
