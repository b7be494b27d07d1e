/*
 * Drives the app end to end under Robolectric through Launcher. Each test starts the app, taps and
 * types by view name, then checks the foreground page, view texts, toasts and the login state held
 * by ReportCache. The login helpers fill the login page and connect, and projects counts the rows
 * of the project list; RegistrationTest reuses both. logout clears the cached login directly, so a
 * test can log in with a second account without going through the screens. The expected counts
 * depend on the accounts and projects the cloud server offers, for example three projects for the
 * craftsman account.
 */
package app.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import app.api.response.LoginData;
import app.report.loader.cache.ReportCache;
import app.resources.Ids;
import app.util.AppConfig;
import host.Launcher;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.zentedor.syr.connect.ui.activity.MainActivity;

/**
 * From the start, against the cloud stand-in: log in and out, forgot password,
 * the project list.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/** Logs out, the login file included, within a test. */
	private static void logout() {
		// Reaches ReportCache through initInstance with the application rather than through a
		// foreground activity, so it also works between two logins when no page is meant to be
		// open.
		ReportCache.initInstance(new AppConfig(RuntimeEnvironment.getApplication())).logout(RuntimeEnvironment.getApplication());
	}

	/**
	 * Leaves the save switch alone, so after a restart only the login name is kept and the
	 * password field is empty.
	 */
	static Launcher login(String name, String password) {
		return login(name, password, false);
	}

	/**
	 * Each call starts a fresh Launcher. The switch is tapped after typing and before connecting;
	 * a tap toggles it, so this assumes it starts off. The returned Launcher stays on whatever
	 * page the connect led to: the project overview on success, the login page on a refusal.
	 */
	static Launcher login(String name, String password, boolean savePassword) {
		final Launcher app = Launcher.start();
		app.tap("Connect");
		app.type("edtLoginName", name);
		app.type("edtLoginPw", password);
		if (savePassword)
			app.tap("swtLoginSaveAuth");
		app.tap("btnLoginConnect");
		return app;
	}

	/**
	 * Counts the adapter's items, not the visible rows, so rows scrolled out of view are included.
	 * If the foreground is not the project overview, findViewById returns null and this throws.
	 */
	static int projects(Launcher app) {
		return ((RecyclerView) app.foreground().findViewById(Ids.rvScProjectOvList)).getAdapter().getItemCount();
	}

	@Test
	public void loginListsTheProjectsKeepsTheAccountAndLogsOut() {
		final Launcher app = login("meier", "Wasser2024");
		assertTrue(app.page() instanceof ProjectOverviewPage);
		assertEquals(3, projects(app));
		final ReportCache cache = ReportCache.getInstance((AppConfig.Provider) app.foreground());
		assertTrue(cache.getFile(app.foreground()).exists());

		// The first back leaves the project overview and the second leaves the login page, which
		// brings back the main activity whose subtitle shows the kept account.
		app.back();
		app.back();
		assertTrue(app.foreground() instanceof MainActivity);
		assertEquals("meier", ((TextView) app.foreground().findViewById(Ids.tv_mainpage_subtitle)).getText().toString());

		// With a valid login, Connect skips the login page and goes straight to the projects.
		app.tap("Connect");
		assertTrue(app.page() instanceof ProjectOverviewPage);
		// The login info row asks before logging out. The cache fetched before the logout is
		// queried afterwards and reports the login as invalid and the file as gone.
		app.tap("llScProjectOvLoginInfo");
		app.tap("cs_btnDialogPositive");
		assertTrue(app.page() instanceof ProjectIntroPage);
		assertFalse(cache.isValidLogin(app.foreground()));
		assertFalse(cache.getFile(app.foreground()).exists());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		final Launcher app = login("meier", "Falsch");
		// The toast carries the server's own wording; trim removes surrounding whitespace before
		// the comparison.
		assertEquals("Login name or password is wrong.", ShadowToast.getTextOfLatestToast().trim());
		assertTrue(app.page() instanceof ProjectIntroPage);
	}

	@Test
	public void forgotPasswordShowsTheServersMessage() {
		// Only the login name is typed, since the request needs no password. The dialog confirms
		// the request, and the toast repeats the server's answer.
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
		// Typing in the search field filters the list so that only one of the three projects
		// remains.
		app.type("edtScProjectOvSearch", "Hotel");
		assertEquals(1, projects(app));
		assertTrue(app.shows("Hotel Seeblick"));

		// Logs out first; otherwise Connect would skip the login page with the first account still
		// valid.
		logout();
		final Launcher customer = login("schulz", "Filter2024");
		assertEquals(1, projects(customer));
		assertFalse(customer.foreground().findViewById(Ids.ibvScProjectOvAddProject).isShown());
	}

	/** The login file keeps the password only when "save password" is on: a new process reads it. */
	@Test
	public void aSavedPasswordLogsInAgainAfterARestart() {
		// The first Launcher is dropped, and Launcher.start then reads the saved login file as a
		// new start would.
		login("meier", "Wasser2024", true);
		Launcher app = Launcher.start();
		assertEquals("meier", ((TextView) app.foreground().findViewById(Ids.tv_mainpage_subtitle)).getText().toString());
		app.tap("Connect");
		assertEquals(3, projects(app));

		// The same account again, now without saving: after a restart Connect stops at the login
		// page with the name filled in and the password empty.
		logout();
		login("meier", "Wasser2024", false);
		app = Launcher.start();
		app.tap("Connect");
		assertTrue(app.page() instanceof ProjectIntroPage);
		assertEquals("meier", ((EditText) app.foreground().findViewById(Ids.edtLoginName)).getText().toString());
		assertEquals("", ((EditText) app.foreground().findViewById(Ids.edtLoginPw)).getText().toString());
	}

	/** Half an hour after the last login, an account with the alo flag is logged out; others stay. */
	@Test
	public void anAloAccountIsLoggedOutAfterHalfAnHour() throws Exception {
		// lastLogin is a private field of LoginData that is written on the cache object. This
		// works only while ReportCache is a LoginData; otherwise set throws
		// IllegalArgumentException.
		final Field lastLogin = LoginData.class.getDeclaredField("lastLogin");
		lastLogin.setAccessible(true);
		for (String[] account : new String[][] { { "schulz", "Filter2024" }, { "meier", "Wasser2024" } }) {
			final Launcher first = login(account[0], account[1], true);
			final ReportCache cache = ReportCache.getInstance((AppConfig.Provider) first.foreground());
			// 1800000 ms is 30 × 60 × 1000, half an hour back. persist writes the date to the
			// login file so that the next start reads it.
			lastLogin.set(cache, new Date(System.currentTimeMillis() - 1800000L));
			cache.persist(first.foreground());

			final Launcher app = Launcher.start();
			app.tap("Connect");
			// Only the first account lands on the login page, while the second goes on to its
			// projects. The logout at the end of each pass lets the next pass start from the login
			// page.
			assertEquals(account[0].equals("schulz"), app.page() instanceof ProjectIntroPage);
			logout();
		}
	}
}
