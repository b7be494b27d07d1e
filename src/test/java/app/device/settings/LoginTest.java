package app.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.report.loader.cache.ReportCache;
import app.resources.Ids;
import app.util.AppConfig;
import host.Launcher;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.zentedor.syr.connect.ui.activity.MainActivity;
import de.zentedor.tools.ui.CsSubpageActivity;

/**
 * Jobs 6, 7 and 11 from the start, against the cloud stand-in: log in and out, forgot password,
 * the project list.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/** The login cache lives as long as the process: each test ends logged out. */
	@After
	public void logout() {
		ReportCache.initInstance(new AppConfig(RuntimeEnvironment.getApplication())).logout(RuntimeEnvironment.getApplication());
	}

	static Launcher login(String name, String password) {
		final Launcher app = Launcher.start();
		app.tap("Connect");
		app.type("edtLoginName", name);
		app.type("edtLoginPw", password);
		app.tap("btnLoginConnect");
		return app;
	}

	static Object page(Launcher app) {
		return app.foreground() instanceof CsSubpageActivity ? ((CsSubpageActivity<?>) app.foreground()).getCurrentPage() : null;
	}

	static boolean shows(Launcher app, String text) {
		final ArrayList<View> views = new ArrayList<>();
		app.foreground().getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : views) {
			if (view.isShown())
				return true;
		}
		return false;
	}

	static int projects(Launcher app) {
		return ((RecyclerView) app.foreground().findViewById(Ids.rvScProjectOvList)).getAdapter().getItemCount();
	}

	@Test
	public void loginListsTheProjectsKeepsTheAccountAndLogsOut() {
		final Launcher app = login("meier", "Wasser2024");
		assertTrue(page(app) instanceof ProjectOverviewPage);
		assertEquals(3, projects(app));
		final ReportCache cache = ReportCache.getInstance((AppConfig.Provider) app.foreground());
		assertTrue(cache.getFile(app.foreground()).exists());

		app.back();
		app.back();
		assertTrue(app.foreground() instanceof MainActivity);
		assertEquals("meier", ((TextView) app.foreground().findViewById(Ids.tv_mainpage_subtitle)).getText().toString());

		app.tap("Connect");
		assertTrue(page(app) instanceof ProjectOverviewPage);
		app.tap("llScProjectOvLoginInfo");
		app.tap("cs_btnDialogPositive");
		assertTrue(page(app) instanceof ProjectIntroPage);
		assertFalse(cache.isValidLogin(app.foreground()));
		assertFalse(cache.getFile(app.foreground()).exists());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		final Launcher app = login("meier", "Falsch");
		assertEquals("Login name or password is wrong.", ShadowToast.getTextOfLatestToast().trim());
		assertTrue(page(app) instanceof ProjectIntroPage);
	}

	@Test
	public void forgotPasswordShowsTheServersMessage() {
		final Launcher app = Launcher.start();
		app.tap("Connect");
		app.type("edtLoginName", "meier");
		app.tap("btnLoginPasswordForgotten");
		app.tap("cs_btnDialogPositive");
		assertEquals("A link to set a new password was sent to meier@example.com.", ShadowToast.getTextOfLatestToast().trim());
	}

	@Test
	public void projectListFiltersAndOffersAddProjectToCraftsmenOnly() {
		final Launcher app = login("meier", "Wasser2024");
		assertTrue(app.foreground().findViewById(Ids.ibvScProjectOvAddProject).isShown());
		app.type("edtScProjectOvSearch", "Hotel");
		assertEquals(1, projects(app));
		assertTrue(shows(app, "Hotel Seeblick"));

		logout();
		final Launcher customer = login("schulz", "Filter2024");
		assertEquals(1, projects(customer));
		assertFalse(customer.foreground().findViewById(Ids.ibvScProjectOvAddProject).isShown());
	}
}
