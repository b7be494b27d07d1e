/*
 * Shows the signed-in member's info, points and QR history, and lets an administrator request QR
 * codes: their own employee code, a company invitation code, or a coupon worth a chosen number of
 * coins. Each request builds an API object, wraps it in a RequestTask with this page as listener
 * and usually shows a progress dialog. onDataReceived tells the three loaders apart by identity,
 * dismisses the dialog and, on success, stores the returned item in the matching ProfileStore or
 * opens the code page directly. Returns from the scanner, the project overview and the coin wheel
 * arrive in onActivityResult under request ids aliased from RequestIds.
 */
package app.ui.subpages;

import de.zentedor.tools.ui.result.ResultData;
import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;

import app.session.SessionManager;
import app.briterex.model.Address;
import app.briterex.model.Member;
import app.bonus.api.client.model.BriteRexItem;
import app.briterex.api.BarcodeApi;
import app.briterex.api.NamedItemApi;
import app.briterex.state.ItemState;
import app.bonus.api.client.types.QrType;
import app.bonus.profile.ProfileStore;
import app.text.ArrayUtils;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import app.text.wheel.WheelViewParams;
import app.text.wheel.items.ArraySequenceFactory;
import app.qr.pages.SubpageLinkHandler;
import app.device.settings.ProjectOverviewPage;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.ui.callbacks.RequestIds;
import app.util.ArgumentBundle;
import app.util.ResourceRef;
import app.util.Serializer;
import app.api.response.RequestTask;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsButtonExtended;
import de.zentedor.tools.ui.CsTextView;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.zxing.ui.CsZxingHistoryView;

public final class BriteRexUserInfoPage extends ReflectionSubpage
        implements View.OnClickListener {

//------------------------------------------- Konstanten -----------------------------------------
    private static final int[] coinAmounts = {1, 2, 3, 4, 5, 10, 15, 20, 25, 30};
    /**
     * Three generic ids from RequestIds are reused for the coin wheel, the scanner and the refresh
     * after the project overview.
     */
    private static final ResourceRef requestCoins = RequestIds.variant1;
    private static final ResourceRef requestScan = RequestIds.variant2;
    private static final ResourceRef requestRefresh = RequestIds.variant3;

//--------------------------------------------- Felder -------------------------------------------
    private RequestTask<NamedItemApi, ItemState> employeeLoader = null;
    /**
     * Each loader field holds the most recently started task; onDataReceived compares the callback
     * source against it, so after a field is replaced an older task's result falls through to the
     * superclass.
     */
    private RequestTask<NamedItemApi, ItemState> companyLoader = null;
    private RequestTask<BarcodeApi, ItemState> couponLoader = null;

    /**
     * Set just before a request starts and dismissed when a loader reports; the load started by
     * loadData shows no dialog, so it may be null when that result arrives.
     */
    private ProgressDialog progressDialog;
    private CsButtonExtended scanButton;
    private CsButtonExtended myQrButton;
    private CsButtonExtended giftButton;
    private CsButtonExtended inventEmployeeButton;
    private LinearLayout myQrLayout;
    private LinearLayout giftLayout;
    private LinearLayout userInfoLayout;
    private LinearLayout pointsLayout;

    private CsTextView personText;
    private CsTextView pointsText;
    private CsZxingHistoryView historyView;

    /**
     * Member read once in loadData; bindViews and the code page headers use it, while
     * waitAndReload reads the current member afresh each time.
     */
    private Member loadedState;
    /**
     * When true, a successful employee load also opens the code page with the registration texts;
     * it is set by loadData for non-administrators, before each my-QR request, and after every
     * successful employee load.
     */
    private boolean needsRegistration = false;

//------------------------------------------ Methoden --------------------------------------------
//--------------------------------------- Statische Methoden -----------------------------------
    public static final void start(Activity source, ResourceRef requestId) {
        // The arguments are marked as reflected and the page is started for a result under
        // requestId.
        ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(source);
        UiSubpageReflectionActivity.putReflectedFlag(args);
        UiSubpageReflectionActivity.startSubpageForResult(source,
                BriteRexUserInfoPage.class, args, requestId);
    }

    @Override
    protected final void loadData() {
        loadedState = SessionManager.getInstance(getActivity()).getCurrentMember();
        // A missing member or a non-administrator gets no employee request here; only the flag is
        // set.
        if (loadedState == null || !loadedState.isAdministrator(getActivity())) {
            needsRegistration = true;
            return;
        }

        // For an administrator the employee code is fetched right away without a progress dialog;
        // the result is saved into the employee profile.
        NamedItemApi api = new NamedItemApi(getActivity(),
                SessionManager.getInstance(getActivity()).getCurrentMember());
        api.addNamedItem(2, 400, 400, QrType.qrtEmployee,
                ProfileStore.getEmployee(getActivity()).getId());

        employeeLoader = new RequestTask<>(getActivity(), ItemState.class);
        employeeLoader.setListener(this);
        employeeLoader.setRequest(api);
        employeeLoader.setErrorMessage(0);
        employeeLoader.start();
    }

    @Override
    protected final void bindViews() {
        scanButton = (CsButtonExtended) findViewInContent(Ids.btnBriteRexUserInfoScan);
        myQrButton = (CsButtonExtended) findViewInContent(Ids.btnBriteRexUserInfoMyQr);
        giftButton = (CsButtonExtended) findViewInContent(Ids.btnBriteRexUserInfoGutschein);
        inventEmployeeButton =
                (CsButtonExtended) findViewInContent(Ids.btnBriteRexUserInfoInventEmployee);
        myQrLayout = (LinearLayout) findViewInContent(Ids.llBriteRexUserInfoMyQr);
        giftLayout = (LinearLayout) findViewInContent(Ids.llBriteRexUserInfoGutschein);
        userInfoLayout = (LinearLayout) findViewInContent(Ids.llBriteRexUserInfo);
        pointsLayout = (LinearLayout) findViewInContent(Ids.llBriteRexUserInfoPoints);
        personText = (CsTextView) findViewInContent(Ids.tvBriteRexUserInfoPerson);
        pointsText = (CsTextView) findViewInContent(Ids.tvBriteRexUserInfoPoints);
        historyView = (CsZxingHistoryView) findViewInContent(Ids.hvQr);

        scanButton.setTextStyle(1);

        // The invent-employee button is shown only when the member from loadData has a first
        // address with an active status; a missing member or address hides it.
        Address address = loadedState == null ? null : loadedState.firstAddress();
        CsViewUtils.setVisibleView(inventEmployeeButton,
                address != null && address.getStatus().isActive());

        CsViewUtils.setClickListeners(this, scanButton,
                new View[]{myQrButton, giftButton, inventEmployeeButton});
    }

    @Override
    public void onResume() {
        // onStart and onResume both call waitAndReload, so a normal start runs it twice; it only
        // sets visibility and texts and reloads the history.
        super.onResume();
        waitAndReload();
    }

    @Override
    protected void onStart() {
        super.onStart();
        waitAndReload();
    }

    /**
     * Rebuilds the visible state from the session: user info only for a logged-in user who is not
     * registered, gift and my-QR sections only for a logged-in administrator.
     */
    private void waitAndReload() {
        SessionManager manager = SessionManager.getInstance(getActivity());
        boolean isLoggedIn = manager.isLoggedIn(getActivity());
        boolean isRegistered = manager.isRegistered();
        Member currentMember = manager.getCurrentMember();
        boolean isAdmin =
                currentMember != null && currentMember.isAdministrator(getActivity());
        boolean showGift = isLoggedIn && isAdmin;

        CsViewUtils.setVisible(isLoggedIn && !isRegistered, userInfoLayout);
        CsViewUtils.setVisibleAll(showGift, giftLayout, myQrLayout);

        if (currentMember != null) {
            String pointsTitle = currentMember.getPointsText();
            // The points row is hidden when the points text is empty; without a member both texts
            // are cleared.
            CsViewUtils.setVisibleView(pointsLayout, Strings.isNotEmpty((CharSequence) pointsTitle));
            personText.setValue(currentMember.formatAddress(getActivity(), false));
            pointsText.setValue(currentMember.getPointsText());
        } else {
            personText.setValue(null);
            pointsText.setValue(null);
        }

        // The history is only reloaded when the layout supplied a history view.
        if (historyView != null) {
            historyView.loadHistory(getActivity(), SubpageLinkHandler.getInstance());
        }
    }

    @Override
    public final boolean onNextClick() {
        return false;
    }

    @Override
    protected final int getTitleResId() {
        return 0;
    }

    @Override
    protected final boolean hasRefresh() {
        return true;
    }

    @Override
    public final void onDataReceived(Object source, boolean success) {
        // Callbacks are matched by identity against the three loader fields; any other source goes
        // to the superclass.
        if (source == employeeLoader) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (success) {
                final ProfileStore profile = ProfileStore.getEmployee(getActivity());
                final ItemState result = employeeLoader.getResult();
                // createSuccessHandler yields the returned item or null; only a non-null item is
                // serialized into the employee profile, and the code page below reads the
                // profile's stored code either way.
                final BriteRexItem element = result == null ? null : result.createSuccessHandler();
                if (element != null) {
                    profile.save(getActivity(), Serializer.serialize(element));
                }
                // The header is the my-QR header text, then ":" and CRLF, then first and last name
                // separated by a space.
                if (needsRegistration) {
                    UiSubpageActivity.startBriteRexCode2(getActivity(), profile.getCode(),
                            getStringResource(StringIds.config_briterex_string_myqr_header) + ":\r\n" +
                                    loadedState.getName().getFirst() + " " +
                                    loadedState.getName().getLast(),
                            getStringResource(StringIds.config_briterex_string_scan_for_registration));
                }
                // Set after every successful employee load, so a first load from loadData only
                // saves the profile while later ones also open the code page.
                needsRegistration = true;
            }
        } else if (source == companyLoader) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (success) {
                final ProfileStore profile = ProfileStore.getCompany(getActivity());
                final ItemState result = companyLoader.getResult();
                final BriteRexItem element = result == null ? null : result.createSuccessHandler();
                if (element != null) {
                    profile.save(getActivity(), Serializer.serialize(element));
                }
                // Unlike the employee branch, the invitation code page always opens on success,
                // showing the company profile's stored code even when no new item came back.
                UiSubpageActivity.startBriteRexCode2(getActivity(), profile.getCode(),
                        getStringResource(StringIds.config_briterex_string_invent_employee_header) + ":\r\n" +
                                loadedState.getName().getFirst() + " " +
                                loadedState.getName().getLast(),
                        getStringResource(StringIds.config_briterex_string_invent_employee_text));
            }
        } else if (source == couponLoader) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (success) {
                final ItemState result = couponLoader.getResult();
                final BriteRexItem element = result == null ? null : result.createSuccessHandler();
                // A coupon is not stored; its code goes straight to the code page, and nothing
                // opens when the result holds no item.
                if (element != null) {
                    UiSubpageActivity.startBriteRexCode2(getActivity(), element.getCode(),
                            getStringResource(StringIds.config_briterex_string_coupon_header),
                            getStringResource(StringIds.config_briterex_string_coupon_scan_of_craftsman));
                }
            }
        } else {
            super.onDataReceived(source, success);
        }
    }

    @Override
    protected final boolean onActivityResult(int requestCode, int resultCode, ResultData data) {
        // Any return from the scanner, whatever its result code, opens the project overview, whose
        // own return under requestRefresh reloads this page.
        if (requestCode == getRequestCode(requestScan)) {
            ProjectOverviewPage.open(getActivity(), requestRefresh, false, null, true, true);
            return true;
        } else if (requestCode == getRequestCode(requestRefresh)) {
            refresh();
            return true;
        } else if (requestCode == getRequestCode(requestCoins)) {
            // The coin wheel choice is only used with RESULT_OK; a cancel still counts as handled
            // and returns true.
            if (resultCode == Activity.RESULT_OK) {
                final WheelSelection result = (WheelViewParams) CsWheelViewActivity2.readSelection(getActivity(), data);
                if (result != null) {
                    // The first wheel's value is taken as a position in coinAmounts, e.g. position
                    // 5 gives 10 coins.
                    final int value = ArrayUtils.getIntOrZero(
                            coinAmounts, result.getValue(0));
                    final BarcodeApi api = new BarcodeApi(
                            getActivity(), SessionManager.getInstance(getActivity()).getCurrentMember());
                    api.addBarcode(2, 400, 400, QrType.qrtCoupon, value);

                    // The dialog is shown before the task starts, so onDataReceived finds it to
                    // dismiss.
                    progressDialog = CsViewUtils.showProgress((Activity) getActivity(), null);

                    couponLoader = new RequestTask<>(getActivity(), ItemState.class);
                    couponLoader.setListener(this);
                    couponLoader.setRequest(api);
                    couponLoader.start();
                }
            }
            return true;
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_briterex_userinfo;
    }

    @Override
    public final void onClick(View view) {
        // The scanner's return is handled under requestScan in onActivityResult.
        if (view == scanButton) {
            QrScanSubpage.startWithFlags(getActivity(),
                    requestScan, true, true, true);
        } else if (view == myQrButton) {
            // The flag is set first so that the resulting employee load also opens the code page.
            needsRegistration = true;
            progressDialog = CsViewUtils.showProgress((Activity) getActivity(), null);
            NamedItemApi api = new NamedItemApi(getActivity(),
                    SessionManager.getInstance(getActivity()).getCurrentMember());
            api.addNamedItem(2, 400, 400, QrType.qrtEmployee,
                    ProfileStore.getEmployee(getActivity()).getId());

            employeeLoader = new RequestTask<>(getActivity(), ItemState.class);
            employeeLoader.setListener(this);
            employeeLoader.setRequest(api);
            employeeLoader.setErrorMessage(0);
            employeeLoader.start();
        } else if (view == giftButton) {
            // The wheel lists coinAmounts with position 4, that is 5 coins, preselected; the
            // choice comes back under requestCoins.
            WheelViewParams params = new WheelViewParams();
            DisplayValue display = params.getDisplay();
            display.setValues(ArraySequenceFactory.fromArray(coinAmounts));
            display.setSelectedIndex(4);
            params.setTitle(StringIds.config_briterex_string_coupon_assign_coins_title);
            CsWheelViewActivity2.start(getActivity(), getRequestCode(requestCoins), params);
        } else if (view == inventEmployeeButton) {
            // Requests an invitation code for the company profile's id; the result arrives in the
            // companyLoader branch of onDataReceived.
            progressDialog = CsViewUtils.showProgress((Activity) getActivity(), null);

            NamedItemApi api = new NamedItemApi(getActivity(),
                    SessionManager.getInstance(getActivity()).getCurrentMember());
            api.addNamedItem(2, 400, 400, QrType.qrtCompanyInvite,
                    ProfileStore.getCompany(getActivity()).getId());
            companyLoader = new RequestTask<>(getActivity(), ItemState.class);
            companyLoader.setListener(this);
            companyLoader.setRequest(api);
            companyLoader.setErrorMessage(0);
            companyLoader.start();
        }
    }
}
