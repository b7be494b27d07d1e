/*
 * Runs three registration flows through the app's screens: a craftsman registering himself, an end
 * customer registering with a device code, and a craftsman creating a customer account, with one
 * refused input for each. fillUserData fills the shared user-data form and accepts the terms
 * dialog, and checkCode submits a registration code. After each flow the tests read the login
 * state straight from ReportCache and count projects with LoginTest.projects. backToProjects
 * leaves the pages that a new project opens.
 */
package app.device.settings;

import static app.device.settings.LoginTest.projects;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.report.loader.cache.ReportCache;
import app.resources.StringIds;
import app.util.AppConfig;
import host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * From the start, against the cloud stand-in: the three registrations, each with
 * an input the app or the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	/**
	 * Goes through initInstance with the application, so the login state can be read without a
	 * foreground activity.
	 */
	private static ReportCache cache() {
		return ReportCache.initInstance(new AppConfig(RuntimeEnvironment.getApplication()));
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Contact data, login and password, privacy terms accepted. */
	private static void fillUserData(Launcher app, String login, String password) {
		// The e-mail is built from the login name, so each new login gets its own address. The
		// password is typed twice in the same form, and accepting the terms dialog is the last
		// step.
		app.type("edtRegisterUserDataPreName", "Klaus");
		app.type("edtRegisterUserDataSurName", "Neumann");
		app.type("edtRegisterUserDataZip", "12345");
		app.type("edtRegisterUserDataEmail", login + "@example.com");
		app.type("edtRegisterUserDataLoginName", login);
		app.type("edtRegisterUserDataPassword", password);
		app.type("edtRegisterUserDataPasswordRepeat", password);
		app.tap("btnRegistrationAgb");
		app.tap("cs_btnDialogPositive");
	}

	private static Launcher openCraftsmanRegistration() {
		final Launcher app = Launcher.start();
		app.tap("Connect");
		app.tap("btnScLoginRegisterCraftsman");
		return app;
	}

	/** Backs out of the project and device pages that the new project opens at once. */
	private static void backToProjects(Launcher app) {
		// Takes at most three backs and stops as soon as the project overview shows; if more pages
		// are open, the following assertion fails.
		for (int i = 0; (i < 3) && !(app.page() instanceof ProjectOverviewPage); i++)
			app.back();
	}

	private static Launcher checkCode(Launcher app, String code) {
		app.type("edtRegistryCodeNr", code);
		app.tap("btnRegistryCheckCode");
		return app;
	}

	@Test
	public void craftsmanRegistersAndLogsInWithTheSavedCredentials() {
		final Launcher app = openCraftsmanRegistration();
		fillUserData(app, "neumann", "Sanitaer2024");
		app.tap("chkCraftsmanRegisterWithBriteRex");
		// The first dialog confirms sending the registration, and the next dialog shows the new
		// login name before it is closed.
		app.tap("btnCraftsmanConfirm");
		app.tap("cs_btnDialogPositive");
		assertTrue(app.shows("neumann"));
		app.tap("cs_btnDialogPositive");
		assertTrue(app.page() instanceof ProjectIntroPage);
		// The new credentials are stored. The later Connect types nothing, so it works only with
		// the saved name and password filled in.
		assertEquals("neumann", cache().getPasswordData().getLogin());
		app.tap("Ok");

		// the new account logs in; as a bonus member it still has to be unlocked first
		app.tap("btnLoginConnect");
		// The login succeeds, but an unlock message still appears before the projects.
		assertEquals("neumann", cache().getUser().getName());
		assertTrue(app.shows(app.foreground().getString(StringIds.alertFreischaltTitle)));
	}

	@Test
	public void craftsmanRegistrationRefusesAShortPassword() {
		final Launcher app = openCraftsmanRegistration();
		// The app refuses the short password before anything is sent, with the message that asks
		// for a valid password.
		fillUserData(app, "neumann", "kurz");
		app.tap("btnCraftsmanConfirm");
		assertTrue(app.shows(app.foreground().getString(StringIds.enterValidPassword8)));
	}

	@Test
	public void endCustomerRegistersWithACodeAndSeesTheProject() {
		final Launcher app = Launcher.start();
		app.tap("Connect");
		app.tap("btnScLoginRegisterCode");
		// A known code opens the end-customer page, which shows the serial of the device that
		// belongs to the code.
		checkCode(app, "SAFETEC2001");
		assertTrue(app.page() instanceof NormalUserRegisterPage);
		assertTrue(app.shows("SN2001"));
		app.type("edtRegisterDeviceProjectName", "Ferienhaus");
		fillUserData(app, "kunde", "Ferien2025");
		app.tap("btnRegisterNormalUserConfirm");
		app.tap("cs_btnDialogPositive");

		// Confirming logs the new customer in at once, with no separate login.
		assertEquals("kunde", cache().getUser().getName());
		assertTrue(cache().isValidLogin(context()));
		backToProjects(app);
		assertTrue(app.page() instanceof ProjectOverviewPage);
		// The new account sees exactly one project, under the name typed in the form.
		assertEquals(1, projects(app));
		assertTrue(app.shows("Ferienhaus"));
	}

	@Test
	public void unknownCodeIsRefused() {
		final Launcher app = Launcher.start();
		app.tap("Connect");
		app.tap("btnScLoginRegisterCode");
		checkCode(app, "XYZ9999");
		assertTrue(app.shows("The code XYZ9999 is unknown."));
	}

	@Test
	public void craftsmanCreatesACustomerAccountAndStaysLoggedIn() {
		// The craftsman adds a project with a code. After the customer account is created, he is
		// still the one logged in, and his list grows from three projects to four.
		final Launcher app = LoginTest.login("meier", "Wasser2024");
		app.tap(app.foreground().getString(StringIds.projectlist_button_addproject));
		checkCode(app, "LIMEX2002");
		assertTrue(app.page() instanceof CraftsmanSubUserRegisterPage);
		app.type("edtRegisterDeviceProjectName", "Praxis Weber");
		fillUserData(app, "weber", "Praxis2024");
		app.tap("btnRegisterCraftsmanSubUserConfirm");
		app.tap("cs_btnDialogPositive");

		assertEquals("meier", cache().getUser().getName());
		assertEquals("meier", cache().getPasswordData().getLogin());
		assertTrue(cache().isValidLogin(context()));
		backToProjects(app);
		assertTrue(app.page() instanceof ProjectOverviewPage);
		assertEquals(4, projects(app));
	}

	@Test
	public void customerAccountWithATakenLoginNameIsRefused() {
		final Launcher app = LoginTest.login("meier", "Wasser2024");
		app.tap(app.foreground().getString(StringIds.projectlist_button_addproject));
		checkCode(app, "LIMEX2002");
		app.type("edtRegisterDeviceProjectName", "Praxis Weber");
		fillUserData(app, "schulz", "Praxis2024");
		app.tap("btnRegisterCraftsmanSubUserConfirm");
		app.tap("cs_btnDialogPositive");
		// The server's refusal arrives as a toast, and the form stays open so the name can be
		// changed.
		assertEquals("The login name schulz is already taken.", ShadowToast.getTextOfLatestToast().trim());
		assertTrue(app.page() instanceof CraftsmanSubUserRegisterPage);
	}
}
