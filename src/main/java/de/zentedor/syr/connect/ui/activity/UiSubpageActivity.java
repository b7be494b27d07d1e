/*
 * Hosts the app's subpages in one activity. Static start methods put each page's arguments into an
 * ArgumentBundle under string keys and pass a SubpageId ordinal to CsSubpageActivity. createPage
 * later reads the same keys back to construct the matching SubpageBase. Only a header layout is
 * supplied. When the header is a UiHeaderView, this activity listens for its next-page clicks and
 * keeps its next button in step with the page being created or shown. Keys such as urlSite and
 * qrUrl are shared by several pages, so each starter and its createPage case must use the same
 * names.
 */
package de.zentedor.syr.connect.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.device.dkv.WifiDevice;
import app.device.settings.DeviceOverviewPage;
import app.inventory.photo.BuildingDetailsPage;
import app.inventory.photo.ContactPersonPage;
import app.inventory.photo.OverviewPage;
import app.inventory.photo.PhotoSubpage;
import app.inventory.photo.TappingElementsPage;
import app.investigation.softening.details.WaterSofteningContactPersonPage;
import app.investigation.softening.details.WaterSofteningExtractionPointPage;
import app.investigation.softening.details.WaterSofteningHouseConnectionPage;
import app.investigation.softening.details.WaterSofteningObjectDetailsPage;
import app.investigation.softening.details.WaterSofteningOverviewPage;
import app.resources.Layouts;
import app.text.EnumSets;
import app.text.Strings;
import app.ui.subpages.DefaultSiteUrlPage;
import app.ui.subpages.DetailsSettingsPage;
import app.ui.subpages.HvaSettingsSubpage;
import app.ui.subpages.HygieneSettingsPage;
import app.ui.subpages.RegistrationPage;
import app.ui.subpages.SimpleListSubpage;
import app.ui.subpages.SiteUrlPage;
import app.ui.subpages.SubpageBase;
import app.ui.subpages.UnlockCodePage;
import app.ui.subpages.VideoSubpage;
import app.ui.subpages.WebSubpage;
import app.ui.subpages.WifiNetworkSubpage;
import app.ui.subpages.WifiSettingsPage;
import app.util.ArgumentBundle;
import app.util.ResourceRef;
import lib.text.web.WebContent;

import de.zentedor.syr.connect.ui.view.UiHeaderView;
import de.zentedor.tools.ui.CsSubpageActivity;

/**
 * Activity that hosts the app's subpages below a header with a next-page button.
 */
public final class UiSubpageActivity extends CsSubpageActivity<SubpageBase> implements UiHeaderView.NextPageClickListener
{
	/**
	 * Page identifiers carried as int in the intent. The int is the enum ordinal, so inserting or
	 * reordering constants changes the id of every later page.
	 */
	public static enum SubpageId
	{
		sptContactDetails,
		sptConnectDeviceOv,
		sptConnectSettingsNormal,
		sptConnectSettingsHygiene,
		sptConnectSettingsHva,
		sptConnectSettingsWiFlow, 
		sptConnectSearchWlan, 
		sptUrlSite,
		sptVideo,
		sptQrProduct,
		sptBriteRexRegistry,
		sptBriteRexShortUrl,
		sptBriteRexCode,
		sptBriteRexCode2,
		sptBriteRexUnlockCodeImage,
		sptInvestigationSheetOv,
		sptInvestionSheetContactPerson,
		sptInvestionSheetTappingElement,
		sptInvestionSheetAddPhoto,
		sptInvestionSheetBuildingDetails, 
		sptWaterSofteningInvShOv, 
		sptWaterSofteningInvShContactPerson, 
		sptWaterSofteningInvShObjectDetails,
		sptWaterSofteningInvShHouseConnectionDetails, 
		sptWaterSofteningInvShExtractionPointDetails;
		
		/**
		 * Turns an id from the intent back into a constant through EnumSets.fromOrdinal over
		 * values().
		 */
		public static final SubpageId fromId(int id)
		{
		    return EnumSets.fromOrdinal(values(), id);
		}
		
		public final int id()
		{
			return this.ordinal();
		}
	}

    private UiHeaderView headerView = null;
    
	private static final ArgumentBundle newIntent(Context context)
	{
		return new ArgumentBundle(context, UiSubpageActivity.class);
	}
	
	public static final void startAddPhotoSheet(Activity context)
	{
	    startPageWithIntent(context, newIntent(context), SubpageId.sptInvestionSheetAddPhoto);
	}
	
	/**
	 * The image variant of UnlockCodePage receives no extras, only the page id and the caller's
	 * result code.
	 */
	public static final void startQrUnlockCodeImage(Activity context, int resultCode)
	{
	    CsSubpageActivity.startSubpageForResult(context, newIntent(context), SubpageId.sptBriteRexUnlockCodeImage.id(), resultCode);
	}
	
	/**
	 * The device is stored under "connection". createPage yields no page for sptConnectDeviceOv
	 * when that object is missing, e.g. when the page is started through startPage instead.
	 */
	public static final void startConnectDeviceOv(Activity context, WifiDevice srv)
	{
		ArgumentBundle intent = newIntent(context);
		intent.putObject("connection", srv);
		
		startPageWithIntent(context, intent, SubpageId.sptConnectDeviceOv);
	}
	
	/**
	 * Resolves the reference to an int and uses it as the result code for the unlock code image
	 * page.
	 */
	public static final void startFromRequest(Activity context, ResourceRef rrUrlSite)
	{
		startQrUnlockCodeImage(context, rrUrlSite.resolve(context));
	}
	
	/**
	 * A null id starts nothing. Otherwise the page starts for a result with no extras, so pages
	 * that read arguments get their defaults.
	 */
	public static final void startPage(Activity context, SubpageId id, int resultCode)
	{
		if (id == null)
		{
			return;
		}
		else
		{
			CsSubpageActivity.startSubpageForResult(context, newIntent(context), id.id(), resultCode);
		}
	}
	
	public static final void startVideo(Activity context, String urlSite)
	{
		ArgumentBundle intent = newIntent(context);
		intent.putString("urlSite", urlSite);        
		
		CsSubpageActivity.startSubpage(context, intent, SubpageId.sptVideo.id());
	}	
	
	public static final void startPageWithIntent(Context context, ArgumentBundle intent, SubpageId spt)
	{
		CsSubpageActivity.startSubpage(context, intent, spt.id());
	}
	
	/**
	 * Starts the page through the class-based overload, with no extras.
	 */
	public static final void openPage(Context context, SubpageId spt)
	{
		CsSubpageActivity.startSubpageOf(context, UiSubpageActivity.class, spt.id());
	}

	/**
	 * Nothing starts when the url fails Strings.isNotEmpty. This differs from startWebUrl only in
	 * urlType: webHtml here, webUrl there.
	 */
	public static final void startUrlSite(Context context, String urlSite)
	{
	    if (Strings.isNotEmpty(urlSite))
	    {
	        ArgumentBundle intent = newIntent(context);
	        intent.putString("urlSite", urlSite);
	        intent.putInt("urlType", WebContent.webHtml.id());
	        
	        CsSubpageActivity.startSubpage(context, intent, SubpageId.sptUrlSite.id());
	    }
	}
	
    public static final void startBriteRexShortUrl(Context context, String codeNr, String qrUrl)
    {
        ArgumentBundle intent = newIntent(context);
        intent.putString("codeNr", codeNr);
        intent.putString("qrUrl", qrUrl);
        
        CsSubpageActivity.startSubpage(context, intent, SubpageId.sptBriteRexShortUrl.id());
    }
    
    /**
     * codeNr is stored as "header" and loginTitle as "info", so the page shows the code number in
     * its header slot.
     */
    public static final void startBriteRexCode2(Context context, String base64url, String codeNr, String loginTitle)
    {
        ArgumentBundle intent = newIntent(context);
        intent.putString("base64", base64url);
        intent.putString("header", codeNr);
        intent.putString("info", loginTitle);
        
        startPageWithIntent(context, intent, SubpageId.sptBriteRexCode2);
    }
    
	public static final void startBuildingDetails(Activity context)
	{		
	    startPageWithIntent(context, newIntent(context), SubpageId.sptInvestionSheetBuildingDetails);
	}
	
	public static final void startInvestigationSheet(Context context)
	{
		startPageWithIntent(context, newIntent(context), SubpageId.sptInvestigationSheetOv);
	}
	
	public static final void startWebUrl(Context context, final String urlSite)
	{
		if (Strings.isNotEmpty(urlSite))
		{
			ArgumentBundle intent = newIntent(context);         
			intent.putString("urlSite", urlSite);
			intent.putInt("urlType", WebContent.webUrl.id());
			
			CsSubpageActivity.startSubpage(context, intent, SubpageId.sptUrlSite.id());
		}
	}
	
	public static final void startBriteRexCode(Context context, String codeNr, String qrUrl)
	{
		ArgumentBundle intent = newIntent(context);         
		intent.putString("codeNr", codeNr);
		intent.putString("qrUrl", qrUrl);
		
		CsSubpageActivity.startSubpage(context, intent, SubpageId.sptBriteRexCode.id());
	}
	
	public static final void startContactPerson(Activity context)
	{
		startPageWithIntent(context, newIntent(context), SubpageId.sptInvestionSheetContactPerson);
	}
	
	public static final void startWaterSofteningOv(Context context)
	{
		startPageWithIntent(context, newIntent(context), SubpageId.sptWaterSofteningInvShOv);
	}
	
	/**
	 * The pdf url is stored under urlSite, which the sptQrProduct case passes as the first list
	 * argument.
	 */
	public static final void startQrProduct(Context context, String pdfUrl, String qrUrl)
	{
		ArgumentBundle intent = newIntent(context);
		
		intent.putString("urlSite", pdfUrl);
		intent.putString("qrUrl", qrUrl);
		
		CsSubpageActivity.startSubpage(context, intent, SubpageId.sptQrProduct.id());
	}
	
	public static final void startTappingElement(Activity context)
	{	    
	    startPageWithIntent(context, newIntent(context), SubpageId.sptInvestionSheetTappingElement);
	}
	
	public static final void startWaterSofteningContactPerson(Activity context)
	{
		startPageWithIntent(context, newIntent(context), SubpageId.sptWaterSofteningInvShContactPerson);
	}
	
	public static final void startWaterSofteningExtractionPoint(Activity context)
	{
		startPageWithIntent(context, newIntent(context), SubpageId.sptWaterSofteningInvShExtractionPointDetails);
	}
	
	public static final void startWaterSofteningHouseConnection(Activity context)
	{
		startPageWithIntent(context, newIntent(context), SubpageId.sptWaterSofteningInvShHouseConnectionDetails);
	}
	
	public static final void startWaterSofteningObjectDetails(Activity context)
	{
		startPageWithIntent(context, newIntent(context), SubpageId.sptWaterSofteningInvShObjectDetails);
	}
	
	/**
	 * Content, footer and top layouts all return 0; only getHeaderLayoutResId returns a layout,
	 * and hasOptionsMenu is false.
	 */
	@Override
	protected final int getContentLayoutResId()
	{
		return 0;
	}
	
	@Override
	protected final int getFooterLayoutResId()
	{
		return 0;
	}
	
	@Override
	protected final int getHeaderLayoutResId()
	{
		return Layouts.lay_v2019_header;
	}
	
	@Override
	protected final int getMenuResId()
	{
		// Es wird kein Menü benötigt.
		return 0;
	}		
	
	@Override
	protected final boolean hasOptionsMenu()
	{
		return false;
	}
	
	@Override
	protected final int getTopLayoutResId()
	{
		return 0;
	}
	
    @Override
	protected final void onViewsReady()
	{
	}

	/**
	 * Does nothing unless the current header is a UiHeaderView, because onPageCreated clears
	 * headerView otherwise.
	 */
	public final void refreshHeader()
	{
		if (headerView != null)
		{
			headerView.showNextButton(this.getCurrentPage());	
		}
	}
	
	@Override
	protected final void onPageCreated(final View header, final View top, final View content, final View footer, final SubpageBase page)
	{
		// The header is bound to the new page and this activity becomes its next-page listener.
		// The header reference is kept for refreshHeader.
		if (header instanceof UiHeaderView)
		{
			headerView = (UiHeaderView) header;
			headerView.setOnNextPageClickListener(this);
			
			headerView.bindHeader(page);
		}
		else
		{
			headerView = null;
		}
	}

	@Override
	protected final void onPageShown(View header, View top, View content, View footer, SubpageBase page)
	{
		// Updates the next button from the shown page directly, not through headerView.
		if (header instanceof UiHeaderView)
		{
			((UiHeaderView)header).showNextButton(page);
		}
	}

	@Override
	public final void onNextPageClick(View sender)
	{
		SubpageBase spb = this.getCurrentPage();
		if (spb != null)
		{
			spb.isEnabled2();
		}
	}

	@Override
	protected final SubpageBase createPage(int id, Object context)
	{
		// Each case reads the keys its starter writes and falls back to an empty string when a key
		// is absent; the registry page's qrUrl falls back to null. sptContactDetails has no case
		// and, like any id without one, ends at the final null.
		switch (SubpageId.fromId(id))
		{
		case sptConnectDeviceOv:
		{
			WifiDevice srv = (WifiDevice) getArguments().getObject("connection");
			
			return (srv == null) ? null : new DeviceOverviewPage(this, srv);
		}
		
		case sptConnectSettingsNormal:
		{
		    return new DetailsSettingsPage(this);
		}
		case sptConnectSettingsHygiene:
		{		    
		    return new HygieneSettingsPage(this);	
		}		
		case sptConnectSettingsHva:
		{
		    return new HvaSettingsSubpage(this);
		}
		case sptConnectSettingsWiFlow:
		{
		    return new WifiSettingsPage(this);	
		}

		case sptConnectSearchWlan:
		{
		    return new WifiNetworkSubpage(this);		    
		}

		case sptUrlSite:
		{
			// urlType defaults to webUrl when absent, e.g. when sptUrlSite is started through
			// startPage.
			WebContent type = WebContent.fromId(getArguments().getInt("urlType", WebContent.webUrl.id()));
			String urlSite = getArguments().getString("urlSite", "");
			
			return new WebSubpage(this, type, urlSite);	
		}		
		case sptVideo:
		{
			return new VideoSubpage(this, getArguments().getString("urlSite", ""));	
		}		
		
		case sptQrProduct:
		{
			return new SimpleListSubpage(this, getArguments().getString("urlSite", ""), getArguments().getString("qrUrl", ""));	
		}

		case sptBriteRexRegistry:
		{
			return new RegistrationPage(this, getArguments().getString("qrUrl", (String)null));
		}
		
		case sptBriteRexShortUrl:
		{
			return new SiteUrlPage(this, getArguments().getString("qrUrl", ""));
		}
		
		case sptBriteRexCode:
		{
			return new DefaultSiteUrlPage(this, getArguments().getString("qrUrl", ""));
		}
		
		case sptBriteRexUnlockCodeImage:
		{
		    return new UnlockCodePage(this);
		}
		
		// UnlockCodePage takes its data from the extras written by startBriteRexCode2.
		// sptBriteRexUnlockCodeImage builds it without arguments.
		case sptBriteRexCode2:
		{
		    return new UnlockCodePage
		    (
		            this, 
		            getArguments().getString("base64", ""), 
		            getArguments().getString("header", ""), 
		            getArguments().getString("info", ""));
		}
		
		case sptInvestigationSheetOv:
		{		    
		    return new OverviewPage(this);
		}
		
		case sptInvestionSheetContactPerson:
		{
		    return new ContactPersonPage(this);
		}
		
		case sptInvestionSheetTappingElement:
		{
			return new TappingElementsPage(this);							 
		}
		
		case sptInvestionSheetAddPhoto:
		{
		    return new PhotoSubpage(this);
		}
		
		case sptInvestionSheetBuildingDetails:
		{
		    return new BuildingDetailsPage(this);
		}
		
		case sptWaterSofteningInvShOv:
		{
			return new WaterSofteningOverviewPage(this);
		}
		
		case sptWaterSofteningInvShContactPerson:
		{		
			return new WaterSofteningContactPersonPage(this);
		}
		
		case sptWaterSofteningInvShObjectDetails:
		{		
			return new WaterSofteningObjectDetailsPage(this);
		}

		case sptWaterSofteningInvShHouseConnectionDetails:
		{
			return new WaterSofteningHouseConnectionPage(this);
		}
		case sptWaterSofteningInvShExtractionPointDetails:
		{
			return new WaterSofteningExtractionPointPage(this);
		}
		}
		
		return null;
	}

	/**
	 * Switches this activity to the given page through showSubpage, using the same ordinal id as
	 * the static starters.
	 */
	public final void showPage(SubpageId spt)
	{
		super.showSubpage(spt.id());
	}
}
